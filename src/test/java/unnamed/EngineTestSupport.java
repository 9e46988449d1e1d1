/*
 * Base for the engine tests. Before each test it resets the four shared providers, and after each
 * it restores LoaderCache's 45-minute expiry. Its helpers build loaders, configs and ordered
 * loader lists.
 */
package unnamed;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import org.junit.After;
import org.junit.Before;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Empties the engine's shared providers around each test and makes loaders and configs.
 */
public abstract class EngineTestSupport {

    @Before
    public void emptyProviders() {
        // The providers are process-wide singletons, so without clearing them one test's loaders
        // would show up in the next.
        for (AdLoaderProviders provider : new AdLoaderProviders[]{AdLoaderProviders.getInstance(),
                (AdLoaderCache) AdLoaderProviders.settingProvider(), AdLoaderProviders.getManager(),
                AdLoaderProviders.positionProvider()}) {
            provider.loaderSets.clear();
            provider.enabled = true;
        }
    }

    @After
    public void restoreExpiry() {
        LoaderCache.getInstance().setExpireMinutes(45);
    }

    static AdLoader loader(String name, String source, String positionId, double ecpm) {
        return new AdLoader(name, source, positionId, ecpm);
    }

    /**
     * Keeps the set's own iteration order, which tests compare as best first.
     */
    static List<AdLoader> loaders(Set<LoaderHolder> holders) {
        List<AdLoader> loaders = new ArrayList<>();
        for (LoaderHolder holder : holders) {
            loaders.add(holder.loader);
        }
        return loaders;
    }

    static PositionConfigBean config(int type, String posId, PositionConfigBean... helpers) {
        PositionConfigBean config = new PositionConfigBean();
        config.setAdPositionType(type);
        config.setAdPosId(posId);
        for (PositionConfigBean helper : helpers) {
            // Helpers go into the multi-bid list, which selection reads as the position's helper
            // group.
            config.getMultiBidPositionConfigList().add(helper);
        }
        return config;
    }
}
