/*
 * Keeps ad loaders in sorted sets grouped by key and picks which loader to use for a position
 * configuration. The store methods (addLoader, releaseLoader, cacheLoader) and most lookups hand
 * the inherited helpers a key made of a decoded prefix joined to the caller's key. The fetch
 * methods instead wrap their arguments in a cacheable LoadRequest for the inherited fetch helpers.
 * The selection methods fetch a loader for the root position through the shared provider instance
 * and, when the root has a helper bidding group, also fetch one per helper config so the highest
 * eCPM wins, with the root keeping ties. Every public method times itself with the wall clock and
 * prints the elapsed milliseconds only past a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.Nullable;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.core.XYAdHandler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.NavigableSet;
import java.util.Set;
import java.util.SortedSet;

/**
 * Extends AdLoaderProviders, so it inherits the loaderSets map and the fetch, put and lookup
 * helpers that its own methods wrap. The selection methods, however, route their fetches through
 * AdLoaderProviders.getInstance() rather than through this object.
 */
public final class AdLoaderCache extends AdLoaderProviders implements AdLoaderCacheApi {

    public AdLoaderCache() {
        // Appends a decoded suffix to the inherited tag.
        tag = tag + StringDecoder.decode("");
    }

    @Override
    public AdLoader selectBestLoader(PositionConfigBean rootBean, @Nullable AdLoader mainLoader, boolean bidding, boolean preload, boolean multiBid) {
        long start = System.currentTimeMillis();
        try {
            AdLoader bestHelperLoader = null;
            // A null config gives null, not an exception, and the finally block still runs its
            // timing check.
            if (rootBean == null) {
                return null;
            }
            AdLoader selectedLoader = AdLoaderProviders.getInstance().fetchLoader(String.valueOf(rootBean.getAdPositionType()), rootBean.getAdPosId(), rootBean.getVAdPosId(), mainLoader, preload, bidding, multiBid);
            // Diagnostic text; not used further
            if (selectedLoader != null) {
                String message = StringDecoder.decode("") + rootBean.getAdPosId()
                        + StringDecoder.decode("") + selectedLoader.getPositionId()
                        + StringDecoder.decode("") + selectedLoader.getEcpm();
            } else {
                String message = StringDecoder.decode("") + rootBean.getAdPosId()
                        + StringDecoder.decode("");
            }

            // Helpers are consulted only when hasHelperBiddingGroup is true, unlike
            // hasAvailableLoader, which always walks the helper list.
            if (rootBean.hasHelperBiddingGroup()) {
                StringDecoder.decode("");
                for (PositionConfigBean positionConfig : rootBean.getMultiBidPositionConfigList()) {
                    if (positionConfig == null) {
                        continue;
                    }
                    AdLoader tempLoader = AdLoaderProviders.getInstance().fetchLoader(String.valueOf(positionConfig.getAdPositionType()), positionConfig.getAdPosId(), positionConfig.getVAdPosId(), mainLoader, preload, true, multiBid);
                    if (tempLoader == null) {
                        continue;
                    }
                    if (bestHelperLoader == null || bestHelperLoader.getEcpm() < tempLoader.getEcpm()) {
                        bestHelperLoader = tempLoader;
                    }
                }

                if (bestHelperLoader != null) {
                    // Written as not-less-than, so the root wins both when eCPMs are equal and
                    // when it is strictly higher.
                    if (selectedLoader != null && !(selectedLoader.getEcpm() < bestHelperLoader.getEcpm())) {
                        String message = StringDecoder.decode("") + bestHelperLoader.getPositionId()
                                + StringDecoder.decode("") + bestHelperLoader.getEcpm()
                                + StringDecoder.decode("")
                                + selectedLoader.getPositionId() + StringDecoder.decode("") + selectedLoader.getEcpm()
                                + StringDecoder.decode("");
                    } else {
                        String message = StringDecoder.decode("") + bestHelperLoader.getAdSource()
                                + StringDecoder.decode("") + bestHelperLoader.getPositionId()
                                + StringDecoder.decode("") + bestHelperLoader.getEcpm()
                                + StringDecoder.decode("");
                        selectedLoader = bestHelperLoader;
                    }
                } else {
                    String message = StringDecoder.decode("") + rootBean.getAdPosId()
                            + StringDecoder.decode("");
                }
            }

            return selectedLoader;
        } finally {
            // Runs on normal return, early return and exception alike, and prints only when the
            // elapsed time exceeds the constant. Every method below repeats this pattern.
            long end = System.currentTimeMillis();
            if (end - start > 1740466899659L) {
                System.out.println((end - start) + StringDecoder.decode(""));
            }
        }
    }

    @Override
    public AdLoader[] fetchLoaders(String adPositionType, @Nullable String adPosId, @Nullable String vAdPositionId, @Nullable AdLoader mainLoader, boolean bidding, boolean preload) {
        long start = System.currentTimeMillis();
        try {
            LoadRequest.RequestBuilder requestBuilder = LoadRequest.RequestBuilder.of(StringDecoder.decode("") + adPositionType).cacheable(true)
                    .posId(adPosId)
                    .vPosId(vAdPositionId)
                    .loader(mainLoader)
                    .bidding(bidding)
                    .preload(preload)
                    .multiBid(true);
            return fetchLoaderArray(requestBuilder.build());
        } finally {
            long end = System.currentTimeMillis();
            if (end - start > 1740466899660L) {
                System.out.println((end - start) + StringDecoder.decode(""));
            }
        }
    }

    @Override
    public AdLoader fetchLoaderWithoutPrefix(String adPositionType, @Nullable String adPosId, @Nullable String vAdPositionId, boolean multiBid) {
        long start = System.currentTimeMillis();
        try {
            LoadRequest.RequestBuilder requestBuilder = LoadRequest.RequestBuilder.of(StringDecoder.decode("") + adPositionType).cacheable(true)
                    .posId(adPosId)
                    .vPosId(vAdPositionId)
                    .multiBid(multiBid);
            return fetchLoaderFromRequest(requestBuilder.build());
        } finally {
            long end = System.currentTimeMillis();
            if (end - start > 1740466899659L) {
                System.out.println((end - start) + StringDecoder.decode(""));
            }
        }
    }

    @Override
    public AdLoader fetchLoader(String adPositionType, @Nullable String adPosId, @Nullable String vAdPositionId, @Nullable AdLoader mainLoader, boolean preload, boolean bidding, boolean multiBid) {
        long start = System.currentTimeMillis();
        try {
            LoadRequest.RequestBuilder requestBuilder = LoadRequest.RequestBuilder.of(StringDecoder.decode("") + adPositionType).cacheable(true)
                    .posId(adPosId)
                    .vPosId(vAdPositionId)
                    .loader(mainLoader)
                    .bidding(bidding)
                    .preload(preload)
                    .multiBid(multiBid);
            return fetchLoaderFromRequest(requestBuilder.build());
        } finally {
            long end = System.currentTimeMillis();
            if (end - start > 1740466899659L) {
                System.out.println((end - start) + StringDecoder.decode(""));
            }
        }
    }

    /**
     * markCached is called before the loader goes back into the set, so anything that later reads
     * it from the cache sees it flagged. A null adLoader throws at markCached before anything is
     * stored.
     */
    public void releaseLoader(String adPositionType, AdLoader adLoader) {
        long start = System.currentTimeMillis();
        try {
            adLoader.markCached();
            putLoader(StringDecoder.decode("") + adPositionType, adLoader);
        } finally {
            long end = System.currentTimeMillis();
            if (end - start > 1740466899660L) {
                System.out.println((end - start) + StringDecoder.decode(""));
            }
        }
    }

    @Override
    public Collection<? extends SortedSet<LoaderHolder>> getAllLoaderSets() {
        long start = System.currentTimeMillis();
        try {
            return collectAllSets();
        } finally {
            long end = System.currentTimeMillis();
            if (end - start > 1740466899660L) {
                System.out.println((end - start) + StringDecoder.decode(""));
            }
        }
    }

    @Override
    public Set<LoaderHolder> getCachedLoaders(String adPositionType) {
        long start = System.currentTimeMillis();
        try {
            return getCachedSet(StringDecoder.decode("") + adPositionType);
        } finally {
            long end = System.currentTimeMillis();
            if (end - start > 1740466899660L) {
                System.out.println((end - start) + StringDecoder.decode(""));
            }
        }
    }

    @Override
    public boolean hasAvailableLoader(PositionConfigBean rootBean) {
        long start = System.currentTimeMillis();
        try {
            boolean available = false;
            if (rootBean == null) {
                return false;
            }
            List<Pair<String, String>> posList = new ArrayList<>();
            posList.add(new Pair<>(!TextUtils.isEmpty(rootBean.getVAdPosId()) ? rootBean.getVAdPosId() : rootBean.getAdPosId(), String.valueOf(rootBean.getAdPositionType())));
            for (PositionConfigBean config : rootBean.getMultiBidPositionConfigList()) {
                if (config == null) {
                    continue;
                }
                posList.add(new Pair<>(!TextUtils.isEmpty(config.getVAdPosId()) ? config.getVAdPosId() : config.getAdPosId(), String.valueOf(config.getAdPositionType())));
            }
            for (Pair<String, String> pair : posList) {
                // Passes the id as the first argument and the type as the second. The OR plus the
                // break below stop at the first pair that reports a cached loader.
                available |= containsLoader(pair.first, pair.second);
                StringDecoder.decode("");
                // Diagnostic text; not used further
                new StringBuilder().append(StringDecoder.decode("")).append(pair.first)
                        .append(StringDecoder.decode(""))
                        .append(StringDecoder.decode(available ? "" : ""))
                        .append(StringDecoder.decode("")).toString();
                if (available) {
                    break;
                }
            }

            return available;
        } finally {
            long end = System.currentTimeMillis();
            if (end - start > 1740466899660L) {
                System.out.println((end - start) + StringDecoder.decode(""));
            }
        }
    }

    @Override
    public boolean containsLoader(String uuid, String adPosId) {
        long start = System.currentTimeMillis();
        try {
            if (adPosId == null) {
                return false;
            }
            String uuidKey = StringDecoder.decode("") + uuid + StringDecoder.decode("") + adPosId + StringDecoder.decode("");
            String adPosKey = StringDecoder.decode("") + adPosId;
            Set<LoaderHolder> cached = null;
            // containsKey is checked first, so a key that is absent skips straight to the
            // debug-only branch.
            if (loaderSets.containsKey(adPosKey)) {
                NavigableSet<LoaderHolder> tempCached = loaderSets.get(adPosKey);
                cached = tempCached;

                if (cached != null && !tempCached.isEmpty()) {
                    // Expired entries are pruned from the stored set only when it is non-empty;
                    // the optional filter below never changes the map.
                    removeExpired(tempCached);
                }

                if (DebugLog.isDebug()) {
                    String.valueOf(StringDecoder.decode("") + adPosKey + StringDecoder.decode("") + cached.toString());
                }

                // Optionally keep only loaders that are not expired
                if (AdConfigSwitch.getSettings().isEnabled()) {
                    Set<LoaderHolder> filtered = new HashSet<>();
                    for (LoaderHolder holder : tempCached) {
                        if (!isExpired(holder.loader)) {
                            filtered.add(holder);
                        }
                    }
                    cached = filtered;
                }

                Iterator<LoaderHolder> iterator = cached.iterator();
                while (iterator.hasNext()) {
                    LoaderHolder holder = iterator.next();
                    XYAdHandler handler = holder.loader.getAdHandler();
                    // Holders without an ad handler are skipped rather than treated as a mismatch.
                    if (handler != null && handler.getUuid().equals(uuid)) {
                        return true;
                    }
                }
            } else {
                if (DebugLog.isDebug()) {
                    String.valueOf(StringDecoder.decode("") + adPosKey + StringDecoder.decode(""));
                }
            }
        } finally {
            long end = System.currentTimeMillis();
            if (end - start > 1740466899660L) {
                System.out.println((end - start) + StringDecoder.decode(""));
            }
        }
        // Reached after the finally block when no holder matched.
        return false;
    }

    @Override
    public Set<LoaderHolder> getLoaderSet(String adPositionType, boolean preload) {
        long start = System.currentTimeMillis();
        try {
            return loadLoaderSet(StringDecoder.decode("") + adPositionType, preload);
        } finally {
            long end = System.currentTimeMillis();
            if (end - start > 1740466899660L) {
                System.out.println((end - start) + StringDecoder.decode(""));
            }
        }
    }

    @Override
    public void addLoader(String posId, AdLoader adLoader) {
        long start = System.currentTimeMillis();
        try {
            putLoader(StringDecoder.decode("") + posId, adLoader);
        } finally {
            long end = System.currentTimeMillis();
            if (end - start > 1740466899660L) {
                System.out.println((end - start) + StringDecoder.decode(""));
            }
        }
    }

    @Override
    public String dumpLoaders(String adPositionKey) {
        long start = System.currentTimeMillis();
        try {
            StringBuilder sb = new StringBuilder(StringDecoder.decode(""));
            String formattedKey = StringDecoder.decode("") + adPositionKey;
            NavigableSet<LoaderHolder> set = loaderSets.get(formattedKey);
            if (set != null) {
                sb.append(StringDecoder.decode(""));
                sb.append(formattedKey);
                sb.append(StringDecoder.decode(""));
                for (LoaderHolder holder : set) {
                    sb.append(holder.loader.getPositionId());
                    sb.append(StringDecoder.decode(""));
                }
            }
            return sb.toString();
        } finally {
            long end = System.currentTimeMillis();
            if (end - start > 1740466899660L) {
                System.out.println((end - start) + StringDecoder.decode(""));
            }
        }
    }

    @Override
    public boolean containsPosition(String adPositionType, PositionConfigBean rootBean) {
        long start = System.currentTimeMillis();
        try {
            return containsPositionInternal(StringDecoder.decode("") + adPositionType, rootBean);
        } finally {
            long end = System.currentTimeMillis();
            if (end - start > 1740466899660L) {
                System.out.println((end - start) + StringDecoder.decode(""));
            }
        }
    }

    @Override
    public AdLoader getLoaderFromCache(String adPositionType, String adPositionId, int type) {
        long start = System.currentTimeMillis();
        try {
            return findLoader(StringDecoder.decode("") + adPositionType, adPositionId, type);
        } finally {
            long end = System.currentTimeMillis();
            if (end - start > 1740466899660L) {
                System.out.println((end - start) + StringDecoder.decode(""));
            }
        }
    }

    @Override
    public void cacheLoader(String cacheKey, AdLoader adLoader) {
        long start = System.currentTimeMillis();
        try {
            releaseLoader(cacheKey, adLoader);
        } finally {
            long end = System.currentTimeMillis();
            if (end - start > 1740466899660L) {
                System.out.println((end - start) + StringDecoder.decode(""));
            }
        }
    }

    @Override
    public AdLoader selectLoader(PositionConfigBean rootBean, @Nullable AdLoader mainLoader, boolean preload, boolean multiBid) {
        long start = System.currentTimeMillis();
        try {
            return selectBestLoader(rootBean, mainLoader, false, preload, multiBid);
        } finally {
            long end = System.currentTimeMillis();
            if (end - start > 1740466899659L) {
                System.out.println((end - start) + StringDecoder.decode(""));
            }
        }
    }

    @Override
    public AdLoader[] selectBestLoaders(PositionConfigBean rootBean, @Nullable AdLoader mainLoader, boolean preload) {
        long start = System.currentTimeMillis();
        try {
            AdLoader bestResultLoader = null;
            if (rootBean == null) {
                return null;
            }
            // The root fetch uses bidding false, while helper fetches pass true.
            AdLoader[] fetchedLoaders = AdLoaderProviders.getInstance().fetchLoaders(String.valueOf(rootBean.getAdPositionType()), rootBean.getAdPosId(), rootBean.getVAdPosId(), mainLoader, false, preload);
            // Diagnostic text; not used further
            if (fetchedLoaders[0] != null) {
                String message = StringDecoder.decode("") + rootBean.getAdPosId()
                        + StringDecoder.decode("") + fetchedLoaders[0].getPositionId()
                        + StringDecoder.decode("") + fetchedLoaders[0].getEcpm();
            } else {
                String message = StringDecoder.decode("") + rootBean.getAdPosId()
                        + StringDecoder.decode("");
            }

            if (rootBean.hasHelperBiddingGroup()) {
                StringDecoder.decode("");
                // nextLoader starts from the root's slot 1, so helpers must strictly beat it, and
                // beat each other, to replace it.
                AdLoader nextLoader = fetchedLoaders[1];
                for (PositionConfigBean config : rootBean.getMultiBidPositionConfigList()) {
                    if (config == null) {
                        continue;
                    }
                    AdLoader[] helperLoaders = AdLoaderProviders.getInstance().fetchLoaders(String.valueOf(config.getAdPositionType()), config.getAdPosId(), config.getVAdPosId(), mainLoader, true, preload);
                    if (helperLoaders[0] != null) {
                        if (bestResultLoader == null || bestResultLoader.getEcpm() < helperLoaders[0].getEcpm()) {
                            bestResultLoader = helperLoaders[0];
                        }
                    }
                    if (helperLoaders[1] != null) {
                        if (nextLoader == null || nextLoader.getEcpm() < helperLoaders[1].getEcpm()) {
                            nextLoader = helperLoaders[1];
                        }
                    }
                }

                if (bestResultLoader != null) {
                    if (fetchedLoaders[0] != null && !(fetchedLoaders[0].getEcpm() < bestResultLoader.getEcpm())) {
                        String message = StringDecoder.decode("") + bestResultLoader.getPositionId()
                                + StringDecoder.decode("") + bestResultLoader.getEcpm()
                                + StringDecoder.decode("")
                                + fetchedLoaders[0].getPositionId() + StringDecoder.decode("") + fetchedLoaders[0].getEcpm()
                                + StringDecoder.decode("");
                    } else {
                        // Slot 0 is overwritten only when the root's slot 0 is null or strictly
                        // lower. Example: root 2.0 with helpers 3.0 and 5.0 puts the 5.0 loader
                        // here.
                        fetchedLoaders[0] = bestResultLoader;
                        String message = StringDecoder.decode("") + bestResultLoader.getAdSource()
                                + StringDecoder.decode("") + bestResultLoader.getPositionId()
                                + StringDecoder.decode("") + bestResultLoader.getEcpm()
                                + StringDecoder.decode("");
                    }
                } else {
                    String message = StringDecoder.decode("") + rootBean.getAdPosId()
                            + StringDecoder.decode("");
                }

                // If no helper improved on it, nextLoader is still the root's slot-1 loader, and x
                // < x is false, so nothing changes. Example: root slot 1 at 1.0 and a helper at
                // 4.0 stores the 4.0 loader.
                if (nextLoader != null && (fetchedLoaders[1] == null || (fetchedLoaders[1].getEcpm() < nextLoader.getEcpm()))) {
                    fetchedLoaders[1] = nextLoader;
                }
            }

            return fetchedLoaders;
        } finally {
            long end = System.currentTimeMillis();
            if (end - start > 1740466899660L) {
                System.out.println((end - start) + StringDecoder.decode(""));
            }
        }
    }
}
