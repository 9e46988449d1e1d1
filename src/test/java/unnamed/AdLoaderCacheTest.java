/*
 * Pins the behaviour of AdLoaderCache, the shared instance of AdLoaderProviders. It keeps loader
 * sets by position key, picks winners by ecpm, and drops entries once the expiry set on
 * LoaderCache has passed.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.core.XYAdHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdLoaderCacheTest extends EngineTestSupport {

    private final AdLoaderCache cache = AdLoaderProviders.getInstance();

    @Test
    public void choosesTheBestLoaderOfAPositionAndItsHelperGroup() {
        // A type 1 position whose multi-bid list holds a type 2 helper; the loaders go into sets
        // keyed by those types.
        PositionConfigBean config = config(1, "main", config(2, "helper"));
        AdLoader main = loader("main", "a", "main", 5);
        AdLoader helper = loader("helper", "b", "helper", 8);
        cache.addLoader("1", main);
        cache.addLoader("2", helper);

        assertEquals("1main", cache.dumpLoaders("1"));
        // The helper's ecpm 8 beats main's 5, so the helper's loader is the one returned.
        assertSame(helper, cache.selectLoader(config, null, false, false));
        // Taken, not a preload: the set gave it up.
        assertTrue(cache.getCachedLoaders("2").isEmpty());
    }

    @Test
    public void helperBiddingKeepsAHigherMainLoader() {
        PositionConfigBean config = config(1, "main", config(2, "helper"));
        AdLoader main = loader("main", "a", "main", 9);
        cache.addLoader("1", main);
        cache.addLoader("2", loader("helper", "b", "helper", 8));
        // Here main's 9 beats the helper's 8, so the position's own loader wins.
        assertSame(main, cache.selectLoader(config, null, false, false));
    }

    @Test
    public void thePairIsTheBestAndTheNextOne() {
        AdLoader best = loader("best", "a", "main", 9);
        AdLoader next = loader("next", "b", "main", 7);
        cache.addLoader("1", next);
        cache.addLoader("1", best);
        // Added worst first, yet the pair comes back as best 9 then next 7.
        assertArrayEquals(new AdLoader[]{best, next},
                cache.selectBestLoaders(config(1, "main"), null, false));
    }

    @Test
    public void availabilityIsByTheHandlerUuidOfTheResolvedPosition() {
        PositionConfigBean config = config(1, "main");
        // Only a loader whose handler's first argument equals this virtual id counts as available.
        config.setVAdPosId("virtual");
        AdLoader loader = loader("l", "a", "main", 3);
        loader.setAdHandler(new XYAdHandler("main", "main", "1", "home"));
        cache.addLoader("1", loader);
        assertFalse(cache.hasAvailableLoader(config));

        loader.setAdHandler(new XYAdHandler("virtual", "main", "1", "home"));
        assertTrue(cache.hasAvailableLoader(config));
    }

    @Test
    public void setsRunBestFirstAndTiesByTheOrderAdded() {
        AdLoader first = loader("first", "a", "p", 5);
        AdLoader second = loader("second", "b", "p", 5);
        AdLoader top = loader("top", "c", "p", 6);
        cache.addLoader("1", first);
        cache.addLoader("1", second);
        cache.addLoader("1", top);
        // Adding first again neither duplicates nor moves it: the set stays top 6, first 5, second
        // 5, with the tie kept in add order.
        cache.addLoader("1", first);
        assertEquals(List.of(top, first, second), loaders(cache.getCachedLoaders("1")));
        // Index 2 of that order is second; index 3 is past the end, so null.
        assertSame(second, cache.getLoaderFromCache("1", "p", 2));
        assertNull(cache.getLoaderFromCache("1", "p", 3));
    }

    @Test
    public void fetchingSkipsLoadersNotReadyOrBelowTheCurrentOne() {
        AdLoader loading = loader("loading", "a", "p", 9);
        loading.setReady(false);
        loading.setLoading(true);
        AdLoader ready = loader("ready", "b", "p", 6);
        cache.addLoader("1", loading);
        cache.addLoader("1", ready);
        // The 9 is skipped as loading and not ready, and the ready 6 sits below the current
        // loader's 7, so nothing is fetched.
        assertNull(cache.fetchLoader("1", "p", null, loader("current", "c", "p", 7), true, false, false));
        // With no current loader, the ready 6 qualifies.
        assertSame(ready, cache.fetchLoader("1", "p", null, null, true, false, false));
        // A preload leaves the loader in the set.
        assertEquals(2, cache.getCachedLoaders("1").size());
    }

    @Test
    public void cachedLoadersExpireAfterLoaderCacheMinutes() throws InterruptedException {
        cache.cacheLoader("1", loader("l", "a", "p", 5));
        cache.cacheLoader("2", loader("m", "b", "p", 5));
        assertTrue(cache.containsPosition("1", config(1, "p")));

        // Zero minutes plus a 5 ms sleep makes both entries older than the expiry;
        // EngineTestSupport restores 45 minutes afterwards.
        LoaderCache.getInstance().setExpireMinutes(0);
        Thread.sleep(5);
        assertNull(cache.getLoaderFromCache("1", "p", 0));
        assertFalse(cache.containsPosition("1", config(1, "p")));
        // Reading an expired entry also removes it from its set.
        assertTrue(cache.getCachedLoaders("1").isEmpty());
        assertNull(cache.fetchLoader("2", "p", null, null, false, false, false));
        assertTrue(cache.getCachedLoaders("2").isEmpty());
    }
}
