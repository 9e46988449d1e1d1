/*
 * Plain JUnit check that LoaderCache is one instance whose setExpireMinutes sets the static
 * expireMillis; 10 minutes gives 600000 ms.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.After;
import org.junit.Test;

import java.util.concurrent.TimeUnit;

public class LoaderCacheTest {

    @After
    public void restoreExpiry() {
        // The expiry is static, so it goes back to 45 minutes for later tests.
        LoaderCache.getInstance().setExpireMinutes(45);
    }

    @Test
    public void theSingletonSetsTheExpiryTheEngineReads() {
        assertSame(LoaderCache.getInstance(), LoaderCache.getInstance());
        LoaderCache.getInstance().setExpireMinutes(10);
        assertEquals(TimeUnit.MINUTES.toMillis(10), LoaderCache.expireMillis);
    }
}
