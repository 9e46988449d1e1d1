/*
 * Declares the loader manager's operations, keyed by position id rather than position type. It
 * extends LoaderRegistry, so a manager can itself be passed where a registry is needed, such as
 * applyPriceFilter's second argument.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

/**
 * The loader manager: loaders kept per position id.
 */
public interface AdLoaderManager extends LoaderRegistry {

    AdLoader getLoader(String key, String positionId, int index);

    void cacheLoader(String key, AdLoader loader);

    Collection<? extends SortedSet<LoaderHolder>> getAllLoaderSets();

    Set<LoaderHolder> getLoaderSet(String adPositionId, boolean create);

    void addLoader(String adPositionId, AdLoader loader);

    boolean hasLoader(String positionId);

    AdLoader[] loadForPosition(PositionConfigBean positionConfigBean, @Nullable AdLoader currLoader, boolean waitForLoad);

    /** Moves the position's loaders that price at or over the threshold to their backup position. */
    void applyPriceFilter(String adPositionId, LoaderRegistry registry);

    AdLoader loadSingleLoader(String adPositionId, @Nullable AdLoader currLoader, boolean waitForLoad, boolean fallbackPositionFirst);

    AdLoader loadBestForPosition(PositionConfigBean positionConfig, @Nullable AdLoader currLoader, boolean waitForLoad, boolean fallbackPositionFirst);

    void storeLoaderInternal(String key, AdLoader loader);
}
