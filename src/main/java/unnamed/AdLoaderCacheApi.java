/*
 * Declares the operations a loader cache offers. It can select the best loader or the best few for
 * a position config, and fetch loaders by position type and ids. It also adds, tests, lists and
 * dumps cached loaders. AdLoaderProviders hands out its AdLoaderCache instances as this type, so
 * AdLoaderCache implements it.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

/**
 * The loader cache as the engine uses it: loaders kept per position type.
 */
public interface AdLoaderCacheApi {

    AdLoader selectBestLoader(PositionConfigBean rootBean, @Nullable AdLoader mainLoader, boolean bidding, boolean preload, boolean multiBid);

    AdLoader[] fetchLoaders(String adPositionType, @Nullable String adPosId, @Nullable String vAdPositionId, @Nullable AdLoader mainLoader, boolean bidding, boolean preload);

    AdLoader fetchLoaderWithoutPrefix(String adPositionType, @Nullable String adPosId, @Nullable String vAdPositionId, boolean multiBid);

    /**
     * fetchLoader takes preload before bidding, while fetchLoaders takes bidding before preload;
     * callers must match each order, since both are plain booleans and a swap compiles silently.
     */
    AdLoader fetchLoader(String adPositionType, @Nullable String adPosId, @Nullable String vAdPositionId, @Nullable AdLoader mainLoader, boolean preload, boolean bidding, boolean multiBid);

    Collection<? extends SortedSet<LoaderHolder>> getAllLoaderSets();

    Set<LoaderHolder> getCachedLoaders(String adPositionType);

    boolean hasAvailableLoader(PositionConfigBean rootBean);

    boolean containsLoader(String uuid, String adPosId);

    Set<LoaderHolder> getLoaderSet(String adPositionType, boolean preload);

    void addLoader(String posId, AdLoader adLoader);

    String dumpLoaders(String adPositionKey);

    boolean containsPosition(String adPositionType, PositionConfigBean rootBean);

    AdLoader getLoaderFromCache(String adPositionType, String adPositionId, int type);

    void cacheLoader(String cacheKey, AdLoader adLoader);

    AdLoader selectLoader(PositionConfigBean rootBean, @Nullable AdLoader mainLoader, boolean preload, boolean multiBid);

    AdLoader[] selectBestLoaders(PositionConfigBean rootBean, @Nullable AdLoader mainLoader, boolean preload);
}
