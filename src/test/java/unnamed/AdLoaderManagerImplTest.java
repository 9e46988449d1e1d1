/*
 * Covers AdLoaderManagerImpl in three areas: taking loaders for a position and its multi-bid
 * helper, the enabled switch, and the price filter that moves loaders to their backup position.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdLoaderManagerImplTest extends EngineTestSupport {

    private final AdLoaderManagerImpl manager = AdLoaderProviders.getManager();

    @After
    public void priceFilterOff() {
        // Writes the filter off in the shared config store after each test, so a test that turned
        // it on doesn't leak into the next.
        MmkvFactory.config().encode(Settings.KEY_PRICE_FILTER, false);
    }

    @Test
    public void loadsTheBestOfAPositionAndItsHelperGroup() {
        PositionConfigBean config = config(1, "main", config(2, "helper"));
        AdLoader main = loader("main", "a", "main", 5);
        AdLoader runnerUp = loader("runnerUp", "b", "main", 4);
        AdLoader helper = loader("helper", "c", "helper", 8);
        // The manager's sets are keyed by position id, not by type as in AdLoaderCache.
        manager.addLoader("main", main);
        manager.addLoader("main", runnerUp);
        manager.addLoader("helper", helper);

        assertArrayEquals(new AdLoader[]{helper, runnerUp}, manager.loadForPosition(config, null, false));
        // Both were taken; the runner-up is what is left.
        assertSame(runnerUp, manager.loadBestForPosition(config, null, false, true));
    }

    @Test
    public void aDisabledManagerGivesNothing() {
        manager.addLoader("main", loader("main", "a", "main", 5));
        manager.enabled = false;
        // Disabled, it returns null and leaves the set untouched, which the size check confirms.
        assertNull(manager.loadSingleLoader("main", null, false, true));
        assertEquals(1, manager.getLoaders("main").size());
    }

    @Test
    public void thePriceFilterMovesBackupLoadersAtOrOverTheThreshold() {
        MmkvFactory.config().encode(Settings.KEY_PRICE_FILTER, true);
        MmkvFactory.config().encode(Settings.KEY_PRICE_THRESHOLD, 5.0);
        AdLoader atThreshold = loader("at", "a", "10", 5);
        atThreshold.setBackupPositionId(20);
        AdLoader below = loader("below", "b", "10", 4);
        below.setBackupPositionId(20);
        AdLoader noBackup = loader("noBackup", "c", "10", 7);
        manager.addLoader("10", atThreshold);
        manager.addLoader("10", below);
        manager.addLoader("10", noBackup);

        // The filter reads threshold 5.0: at 5 the loader with backup 20 moves there, 4 stays
        // because it is below, and 7 stays because it has no backup.
        manager.applyPriceFilter("10", manager);

        // What is left is ordered best first: 7 then 4.
        assertEquals(List.of(noBackup, below), loaders(manager.getLoaders("10")));
        assertEquals(List.of(atThreshold), loaders(manager.getLoaders("20")));
    }
}
