/*
 * Checks CounterStoreImpl's counter against the time that IUserService supplies through
 * ServiceLocator.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.xiang.yun.common.base.services.IUserService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class CounterStoreImplTest {

    @Test
    public void theCounterGrowsOnceACallAndPersists() {
        // The service is a lambda giving the current time, so the counter sees today as its day.
        ServiceLocator.register(IUserService.class, System::currentTimeMillis);
        List<String> results = new ArrayList<>();
        new CounterStoreImpl().nextCounter(results::add);
        // A second, new instance continues at 2, so the count lives in storage, not in the
        // instance.
        new CounterStoreImpl().nextCounter(results::add);
        assertEquals(List.of("1", "2"), results);
    }

    @Test
    public void theCounterStopsOnADayOtherThanTheAttributionDay() {
        // Two days back moves the service's day off today: no callback at all, and the counter
        // stays 0.
        ServiceLocator.register(IUserService.class,
                () -> System.currentTimeMillis() - TimeUnit.DAYS.toMillis(2));
        List<String> results = new ArrayList<>();
        CounterStoreImpl store = new CounterStoreImpl();
        store.nextCounter(results::add);
        assertEquals(List.of(), results);
        assertEquals(0, store.counter);
    }
}
