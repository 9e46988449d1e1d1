/*
 * Ad loader manager that wraps each operation in a timing block and forwards most of them to
 * methods inherited from AdLoaderProviders, such as findLoader, putLoader and fetchLoaderArray. It
 * has its own logic in three places. loadForPosition and loadBestForPosition fetch loaders for a
 * position config, and when the config has a helper bidding group they swap in a helper position's
 * loader if its eCPM is strictly higher. applyPriceFilter moves loaders that support a backup and
 * reach a configured price threshold into their backup position's cache. Position configs are
 * turned into ids by XYAdHandler.resolvePositionId before any request is built.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.core.XYAdHandler;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.SortedSet;

/**
 * Each public method records the start time and prints the elapsed milliseconds in a finally
 * block, only when they exceed a fixed constant; that block runs on normal return and on exception
 * alike.
 */
public final class AdLoaderManagerImpl extends AdLoaderProviders implements AdLoaderManager {

    /**
     * Appends a decoded suffix to the inherited tag field and leaves the inherited enabled field
     * untouched.
     */
    public AdLoaderManagerImpl() {
        tag += StringCrypt.decode("");
    }

    /**
     * Passes businessTag to the superclass constructor, then sets the inherited enabled flag to
     * the given value.
     */
    public AdLoaderManagerImpl(String businessTag, boolean enabled) {
        super(businessTag);
        this.enabled = enabled;
    }

    @Override
    public AdLoader getLoader(final String key, final String positionId, final int index) {
        long startMillis = System.currentTimeMillis();
        try {
            // Hands key, position id and index unchanged to the inherited findLoader and returns
            // its result as is.
            return findLoader(key, positionId, index);
        } finally {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1740466899657L) System.out.println(elapsed + StringCrypt.decode(""));
        }
    }

    @Override
    public void cacheLoader(final String key, final AdLoader loader) {
        long startMillis = System.currentTimeMillis();
        try {
            // Goes through storeLoaderInternal rather than putLoader, so the store is timed twice:
            // once here and once inside storeLoaderInternal.
            storeLoaderInternal(key, loader);
        } finally {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1740466899657L) System.out.println(elapsed + StringCrypt.decode(""));
        }
    }

    @Override
    public Collection<? extends SortedSet<LoaderHolder>> getAllLoaderSets() {
        long startMillis = System.currentTimeMillis();
        try {
            return collectAllSets();
        } finally {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1740466899657L) System.out.println(elapsed + StringCrypt.decode(""));
        }
    }

    /**
     * Builds a cached request with fallback on, filter and callback explicitly null, and
     * currLoader and waitForLoad passed through. Callers in this class read slots 0 and 1 of the
     * returned array, so it needs at least two slots.
     */
    public final AdLoader[] loadLoaders(String positionId, @Nullable AdLoader currLoader,
                                        boolean waitForLoad) {
        long startMillis = System.currentTimeMillis();
        try {
            return fetchLoaderArray(AdRequestFactory.RequestBuilder.forPosition(positionId)
                    .setCached(true)
                    .setFilter(null)
                    .setCallback(null)
                    .withLoader(currLoader)
                    .setWaitForLoad(waitForLoad)
                    .setFallback(true)
                    .build());
        } finally {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1740466899657L) System.out.println(elapsed + StringCrypt.decode(""));
        }
    }

    @Override
    public Set<LoaderHolder> getLoaderSet(String adPositionId, boolean create) {
        long startMillis = System.currentTimeMillis();
        try {
            return loadLoaderSet(adPositionId, create);
        } finally {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1740466899657L) System.out.println(elapsed + StringCrypt.decode(""));
        }
    }

    @Override
    public void addLoader(String adPositionId, AdLoader loader) {
        long startMillis = System.currentTimeMillis();
        try {
            // Same storage path as storeLoaderInternal, since both call putLoader; here the key is
            // the ad position id.
            putLoader(adPositionId, loader);
        } finally {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1740466899657L) System.out.println(elapsed + StringCrypt.decode(""));
        }
    }

    @Override
    public boolean hasLoader(String positionId) {
        long startMillis = System.currentTimeMillis();
        try {
            return containsLoader(positionId);
        } finally {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1740466899657L) System.out.println(elapsed + StringCrypt.decode(""));
        }
    }

    @Override
    public AdLoader[] loadForPosition(PositionConfigBean positionConfigBean,
                                      @Nullable AdLoader currLoader, boolean waitForLoad) {
        long startMillis = System.currentTimeMillis();
        try {
            
    // Slots 0 and 1 of the primary result are each compared separately against the helper
    // positions' results below, and either slot may be null.
    AdLoader[] loaders = loadLoaders(XYAdHandler.resolvePositionId(positionConfigBean), currLoader, waitForLoad);
    if (loaders[0] != null) {
        String message = StringCrypt.decode("") + positionConfigBean.getAdPosId() + StringCrypt.decode("") + loaders[0].getSourceId() + StringCrypt.decode("") +
                loaders[0].getEcpm();
    } else {
        String message = StringCrypt.decode("") + positionConfigBean.getAdPosId() + StringCrypt.decode("");
    }

    // Without a helper bidding group the primary array is returned as fetched.
    if (positionConfigBean.hasHelperBiddingGroup()) {
        StringCrypt.decode("");

        // 找出多系列广告位配置的最高优先级的广告
        AdLoader positionLoader = null;
        // nextLoader starts from the primary slot 1, so a helper wins slot 1 only with a strictly
        // higher eCPM; positionLoader starts null and gathers the best helper slot 0.
        AdLoader nextLoader = loaders[1];
        for (PositionConfigBean innerPositionConfig : positionConfigBean.getMultiBidPositionConfigList()) {
            AdLoader[] innerLoaders = loadLoaders(XYAdHandler.resolvePositionId(innerPositionConfig),
                    currLoader,
                    waitForLoad);

            // The strict < keeps the first helper on eCPM ties: helper slot-0 eCPMs of 3, 8 and 8
            // leave positionLoader at the first 8.
            if (innerLoaders[0] != null && (
                    positionLoader == null
                            || positionLoader.getEcpm() < innerLoaders[0].getEcpm()
            )) {
                positionLoader = innerLoaders[0];
            }

            if (innerLoaders[1] != null && (
                    nextLoader == null
                            || nextLoader.getEcpm() < innerLoaders[1].getEcpm()
            )) {
                nextLoader = innerLoaders[1];
            }
        }


        if (positionLoader != null) {
            // The primary slot 0 is kept when its eCPM is greater than or equal to the best
            // helper's. With primary 5 and helper 8 the helper replaces it; with both at 5 the
            // primary stays; a null primary is replaced.
            if (loaders[0] != null && !(loaders[0].getEcpm()
                    < positionLoader.getEcpm())) {
                String message = StringCrypt.decode("") + positionLoader.getSourceId() + StringCrypt.decode("") + positionLoader.getEcpm() + StringCrypt.decode("")
                        + loaders[0].getSourceId() + StringCrypt.decode("") + loaders[0].getEcpm() + StringCrypt.decode("");
            } else {
                // The array returned by loadLoaders is modified in place and then returned.
                loaders[0] = positionLoader;
                String message =
                        StringCrypt.decode("") + positionLoader.getSourceName() + StringCrypt.decode("") + positionLoader.getSourceId() + StringCrypt.decode("") + positionLoader.getEcpm() + StringCrypt.decode("");
            }
        } else {
            String message = StringCrypt.decode("") + positionConfigBean.getAdPosId() + StringCrypt.decode("");
        }

        // A null nextLoader means neither the primary slot 1 nor any helper produced a loader, so
        // slot 1 stays null.
        if (nextLoader != null) {
            if (loaders[1] == null
                    || loaders[1].getEcpm()
                    < nextLoader.getEcpm()) {
                loaders[1] = nextLoader;
            }
        }
    }
    return loaders;
        } finally {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1740466899657L) System.out.println(elapsed + StringCrypt.decode(""));
        }
    }

    @Override
    public Set<LoaderHolder> getLoaders(String positionId) {
        long startMillis = System.currentTimeMillis();
        try {
            return getCachedSet(positionId);
        } finally {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1740466899657L) System.out.println(elapsed + StringCrypt.decode(""));
        }
    }

    @Override
    public void applyPriceFilter(String adPositionId, LoaderRegistry registry) {
        long startMillis = System.currentTimeMillis();
        try {
            
    Set<LoaderHolder> loaderHolders = registry.getLoaders(adPositionId);
    // A null or empty set ends the work here, and updateLoaderSet is not called.
    if (loaderHolders == null || loaderHolders.isEmpty()) {
        String message = StringCrypt.decode("") + adPositionId +
                StringCrypt.decode("");
    } else {
        // Holds the holders moved to a backup position. It stays empty when the price filter is
        // off or no threshold is set, and it is still passed to updateLoaderSet.
        Set<LoaderHolder> removed = new HashSet<LoaderHolder>();
        if (Settings.isPriceFilterEnabled()) {
            Double price = Settings.getPriceThreshold();
            if (price != null) {
                double threshold = price;
                String thresholdMessage = StringCrypt.decode("") + threshold;
                AdLoader loader;
                // Overwritten on each pass of the loop, so afterwards it holds the backup position
                // id of the last holder visited, whether or not that holder was moved.
                int backupPositionId = -1;
                for (LoaderHolder loaderHolder : loaderHolders) {
                    loader = loaderHolder.loader;
                    backupPositionId = loader.getBackupPositionId();
                    // The threshold is inclusive: with a threshold of 10, loaders at eCPM 10 and
                    // 12 are moved and one at 8 stays. Loaders without backup support stay
                    // whatever their eCPM.
                    if (loader.isBackupSupported()
                            && loader.getEcpm() >= threshold) {
                        String message = loader.getSourceId() + StringCrypt.decode("") + loader.getEcpm() + StringCrypt.decode("") + threshold;

                        // loaders reaching the threshold move into the backup position's cache
                        AdLoaderProviders.getManager().cacheLoader(String.valueOf(backupPositionId),
                                loaderHolder.loader);

                        // Removal waits until after the loop so the set is not changed while the
                        // for-each walks it.
                        removed.add(loaderHolder);
                    } else if (!loader.isBackupSupported()) {
                        String message = StringCrypt.decode("") + loader.getSourceName() + StringCrypt.decode("") + loader.getSourceId() + StringCrypt.decode("");
                    }
                }
                if (!removed.isEmpty()) {
                    // removeAll returns false only when the set did not change, and in that case
                    // each element is removed again one by one.
                    if (!loaderHolders.removeAll(removed)) {
                        for (LoaderHolder loaderHolder : removed) {
                            loaderHolders.remove(loaderHolder);
                        }
                    }

                    // Reads the backup position's loaders through the manager after the moved
                    // loaders were cached there, and passes them to LoaderFilter.filter with true.
                    Set<LoaderHolder> backupLoaders = AdLoaderProviders.getManager().getLoaders(String.valueOf(backupPositionId));
                    LoaderFilter.filter(backupLoaders, true);
                }
                String summary = StringCrypt.decode("")
                        + loaderHolders.size() + StringCrypt.decode("");
            } else {
                StringCrypt.decode("");
            }
        } else {
            StringCrypt.decode("");
        }

        // Runs for every non-empty set, including when the filter is disabled, with the remaining
        // holders and the moved ones.
        updateLoaderSet(adPositionId, loaderHolders, removed);
    }
        } finally {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1740466899657L) System.out.println(elapsed + StringCrypt.decode(""));
        }
    }

    @Override
    public AdLoader loadSingleLoader(String adPositionId, @Nullable AdLoader currLoader,
                                     boolean waitForLoad, boolean fallbackPositionFirst) {
        long startMillis = System.currentTimeMillis();
        try {
            
    // Unlike loadLoaders, filter and callback are not set on the builder, and fallback follows
    // fallbackPositionFirst instead of being forced on.
    return fetchLoaderFromRequest(AdRequestFactory.RequestBuilder.forPosition(adPositionId).setCached(true)
            .withLoader(currLoader).setWaitForLoad(waitForLoad)
            .setFallback(fallbackPositionFirst).build());
        } finally {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1740466899657L) System.out.println(elapsed + StringCrypt.decode(""));
        }
    }

    /**
     * 找出positionConfig及其helper中优先级最高的一个，并尝试获取该loader
     *
     * @param positionConfig 展示广告位配置
     * @return 优先级最高的一个，若无则返回null
     */
    @Override
    public AdLoader loadBestForPosition(PositionConfigBean positionConfig,
                                        @Nullable AdLoader currLoader,
                                        boolean waitForLoad, boolean fallbackPositionFirst) {
        long startMillis = System.currentTimeMillis();
        try {
            
    // Works like loadForPosition but on single loaders. A helper replaces the primary only when
    // the primary is null or has a strictly lower eCPM, and among helpers with equal eCPM the
    // first one found wins.
    AdLoader loader = loadSingleLoader(XYAdHandler.resolvePositionId(positionConfig), currLoader, waitForLoad,
            fallbackPositionFirst);
    if (loader != null) {
        String message = StringCrypt.decode("") + positionConfig.getAdPosId() + StringCrypt.decode("") + loader.getSourceId() + StringCrypt.decode("") +
                loader.getEcpm();
    } else {
        String message = StringCrypt.decode("") + positionConfig.getAdPosId() + StringCrypt.decode("");
    }

    if (positionConfig.hasHelperBiddingGroup()) {
        StringCrypt.decode("");

        // 找出多系列广告位配置的最高优先级的广告
        AdLoader positionLoader = null;
        for (PositionConfigBean innerPositionConfig : positionConfig.getMultiBidPositionConfigList()) {
            AdLoader innerLoader = loadSingleLoader(XYAdHandler.resolvePositionId(innerPositionConfig),
                    currLoader,
                    waitForLoad, fallbackPositionFirst);

            if (innerLoader != null && (
                    positionLoader == null
                            || positionLoader.getEcpm() < innerLoader.getEcpm()
            )) {
                positionLoader = innerLoader;
            }
        }

        if (positionLoader != null) {
            if (loader != null && !(loader.getEcpm() < positionLoader
                    .getEcpm())) {
                String message = StringCrypt.decode("") + positionLoader.getSourceId() + StringCrypt.decode("") + positionLoader.getEcpm() + StringCrypt.decode("")
                        + positionLoader.getSourceId() + StringCrypt.decode("") + positionLoader.getEcpm() + StringCrypt.decode("");
            } else {
                loader = positionLoader;
                String message = StringCrypt.decode("") + loader.getSourceName() + StringCrypt.decode("") + loader.getSourceId() + StringCrypt.decode("") + loader.getEcpm()
                        + StringCrypt.decode("");
            }
        } else {
            String message = StringCrypt.decode("") + positionConfig.getAdPosId() + StringCrypt.decode("");
        }
    }
    return loader;
        } finally {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1740466899657L) System.out.println(elapsed + StringCrypt.decode(""));
        }
    }

    @Override
    public void storeLoaderInternal(String key, AdLoader loader) {
        long startMillis = System.currentTimeMillis();
        try {
            // Both cacheLoader and addLoader reach putLoader, cacheLoader by way of this method.
            putLoader(key, loader);
        } finally {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1740466899657L) System.out.println(elapsed + StringCrypt.decode(""));
        }
    }

}
