/*
 * Exercises AdLoaderUtils, which chooses across three providers (cache, ad and position) for one
 * position, and also its ranking of loader states.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdLoaderUtilsTest extends EngineTestSupport {

    /**
     * Registers type 1 for posId home with caching on, in the repository the utilities read, so
     * they can resolve the id to its type.
     */
    private static PositionConfigBean cachedConfig() {
        PositionConfigBean config = config(1, "home");
        config.setEnableCache(true);
        PositionConfigRepository.put(config);
        return config;
    }

    @Test
    public void choosesTheHighestPriceAcrossTheProviders() {
        cachedConfig();
        AdLoader cached = loader("cached", "a", "home", 5);
        AdLoader fromManager = loader("manager", "b", "home", 7);
        AdLoader fromPosition = loader("position", "c", "home", 6);
        // The list reads the cache by position id, the choice by position type.
        AdLoaderProviders.cacheProvider().addLoader("home", cached);
        AdLoaderProviders.adProvider().addLoader("1", fromManager);
        AdLoaderProviders.positionProvider().addLoader("1", fromPosition);

        List<String> listed = new ArrayList<>();
        for (AdInfo info : AdLoaderUtils.buildAdInfoList("home", 1)) {
            listed.add(info.name);
        }
        // Listed by ecpm, highest first: 7, 6, 5, whichever provider holds each.
        assertEquals(List.of("manager", "position", "cached"), listed);
        // The choice is the 7 from the ad provider.
        assertSame(fromManager, AdLoaderUtils.selectLoader("home", null, null, false));
    }

    @Test
    public void thePairSkipsARunnerUpOfTheSameSource() {
        cachedConfig();
        AdLoader best = loader("best", "a", "home", 9);
        AdLoader sameSource = loader("sameSource", "a", "home", 8);
        AdLoader other = loader("other", "b", "home", 7);
        AdLoaderProviders.adProvider().addLoader("1", best);
        AdLoaderProviders.positionProvider().addLoader("1", sameSource);
        AdLoaderProviders.cacheProvider().addLoader("1", other);
        // The runner-up 8 shares source a with the 9, so the pair takes the 7 of source b instead.
        assertArrayEquals(new AdLoader[]{best, other},
                AdLoaderUtils.selectLoaders("home", null, null, false, true));
    }

    @Test
    public void atEqualPriceTheCurrentLoaderStaysUnlessItsPriorityIsLower() {
        cachedConfig();
        AdLoader current = loader("current", "a", "home", 5);
        AdLoaderProviders.adProvider().addLoader("1", loader("new", "b", "home", 5));
        // Equal ecpm 5 and a current loader still at top priority: nothing replaces it, so null.
        assertNull(AdLoaderUtils.selectLoader("home", null, current, false));

        // Expired drops the current loader's priority to 8, below a fresh loader's 9, so the
        // equal-priced fresh one now wins.
        current.setExpired(true);
        AdLoader fresh = loader("fresh", "b", "home", 5);
        AdLoaderProviders.adProvider().addLoader("1", fresh);
        assertSame(fresh, AdLoaderUtils.selectLoader("home", null, current, false));
    }

    @Test
    public void aShowableLoaderNeverCachedIsNotExpired() {
        cachedConfig();
        AdLoader current = loader("current", "a", "home", 5);
        AdLoader offered = loader("offered", "b", "home", 5);
        // The prices are equal as in the test above, but the final true argument makes
        // selectLoader hand over the offered loader instead of null.
        AdLoaderProviders.adProvider().addLoader("1", offered);
        // Only a cached loader can have been cached too long.
        assertSame(offered, AdLoaderUtils.selectLoader("home", null, current, true));
    }

    @Test
    public void loaderPriorityRanksTheLoaderStates() {
        AdLoader loader = loader("l", "a", "home", 1);
        // A fresh loader ranks 9, the highest seen here.
        assertEquals(9, AdLoaderUtils.getLoaderPriority(loader));
        // The setters stack: each later assertion sees all earlier flags still set, so 7 is
        // pending plus loading, and 5 adds not ready to all three.
        loader.setPending(true);
        assertEquals(6, AdLoaderUtils.getLoaderPriority(loader));
        loader.setLoading(true);
        assertEquals(7, AdLoaderUtils.getLoaderPriority(loader));
        loader.setExpired(true);
        assertEquals(8, AdLoaderUtils.getLoaderPriority(loader));
        loader.setReady(false);
        assertEquals(5, AdLoaderUtils.getLoaderPriority(loader));
        // Null gets -1, below any real state.
        assertEquals(-1, AdLoaderUtils.getLoaderPriority(null));
    }
}
