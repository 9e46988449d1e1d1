/*
 * Each provider keeps a concurrent map from key to a skip-list set of LoaderHolders. Each set
 * sorts best ecpm first, so iteration always meets higher ecpm first. Loaders enter through
 * putLoader and are looked up by position and index through findLoader. They leave through
 * fetchLoaderArray unless the request is a preload. Every read path first drops expired holders,
 * so expiry is applied when a set is read, not by a timer. The four shared providers are two
 * caches and two managers, one manager tagged for positions.
 */
package unnamed;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.core.XYAdHandler;

import java.util.Collection;
import java.util.NavigableSet;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * The base of the loader providers: per instance, a best-first set of cached loaders per key.
 * Its static accessors give the app's providers.
 */
public abstract class AdLoaderProviders {

    public static final String POSITION_BUSINESS_TAG = "position";

    /** The app's providers, made on first use. */
    private static final class Providers {
        static final AdLoaderCache CACHE = new AdLoaderCache();
        static final AdLoaderCache SETTING_CACHE = new AdLoaderCache();
        static final AdLoaderManagerImpl MANAGER = new AdLoaderManagerImpl();
        static final AdLoaderManagerImpl POSITION_MANAGER =
                new AdLoaderManagerImpl(POSITION_BUSINESS_TAG, true);
    }

    /**
     * The sets are ConcurrentSkipListSets, so adding, removing and iterating can run alongside
     * each other, and iteration is weakly consistent.
     */
    protected final ConcurrentMap<String, NavigableSet<LoaderHolder>> loaderSets =
            new ConcurrentHashMap<>();

    /**
     * A label made from the simple class name, plus the business tag for the position manager,
     * e.g. AdLoaderManagerImpl-position.
     */
    public String tag;

    /**
     * When false, fetchLoaderArray returns an empty pair without touching the sets; volatile, so a
     * change from another thread is seen at once.
     */
    public volatile boolean enabled = true;

    protected AdLoaderProviders() {
        tag = getClass().getSimpleName();
    }

    protected AdLoaderProviders(String businessTag) {
        tag = getClass().getSimpleName() + "-" + businessTag;
    }

    public static AdLoaderCache getInstance() {
        return Providers.CACHE;
    }

    public static AdLoaderCacheApi cacheProvider() {
        return getInstance();
    }

    public static AdLoaderCacheApi settingProvider() {
        return Providers.SETTING_CACHE;
    }

    public static AdLoaderManagerImpl getManager() {
        return Providers.MANAGER;
    }

    public static AdLoaderManagerImpl adProvider() {
        return getManager();
    }

    public static AdLoaderManagerImpl positionProvider() {
        return Providers.POSITION_MANAGER;
    }

    /** Expired when the ad SDK says so, or when cached longer than LoaderCache's expiry. */
    public static boolean isExpired(AdLoader loader) {
        // && binds tighter than ||, so this reads: SDK-expired, or cached (time not 0) and older
        // than expireMillis. With a cache time of 1000 and expireMillis of 500, the loader is
        // expired at 1501 but not at 1500.
        return loader.isExpired() || loader.getCachedTime() != 0
                && System.currentTimeMillis() - loader.getCachedTime() > LoaderCache.expireMillis;
    }

    /** Caches the loader under key; a loader already there stays where it is. */
    protected void putLoader(String key, AdLoader loader) {
        // Runs even when the loader is already in the set.
        loader.markCached();
        NavigableSet<LoaderHolder> holders = loadLoaderSet(key, true);
        // The check-then-add is locked on the set so two threads cannot both see the loader absent
        // and add it twice. The set's ordering cannot catch this, as each new holder gets a fresh
        // order number and never compares equal.
        synchronized (holders) {
            if (holders.stream().noneMatch(holder -> holder.loader == loader)) {
                holders.add(new LoaderHolder(loader));
            }
        }
    }

    protected Collection<? extends SortedSet<LoaderHolder>> collectAllSets() {
        return loaderSets.values();
    }

    protected NavigableSet<LoaderHolder> getCachedSet(String key) {
        return loaderSets.get(key);
    }

    protected NavigableSet<LoaderHolder> loadLoaderSet(String key, boolean create) {
        // computeIfAbsent makes the set at most once per key, even under concurrent calls; with
        // create false, a missing key gives null.
        return create ? loaderSets.computeIfAbsent(key, k -> new ConcurrentSkipListSet<>())
                : loaderSets.get(key);
    }

    protected static void removeExpired(Set<LoaderHolder> holders) {
        // Prunes the live set, so callers then iterate it already pruned.
        holders.removeIf(holder -> isExpired(holder.loader));
    }

    protected boolean containsLoader(String key) {
        NavigableSet<LoaderHolder> holders = loaderSets.get(key);
        if (holders == null) {
            return false;
        }
        // An emptied set stays in the map; only its emptiness is reported.
        removeExpired(holders);
        return !holders.isEmpty();
    }

    protected boolean containsPositionInternal(String key, PositionConfigBean config) {
        // Looks only at index 0, the best live loader of that position.
        return findLoader(key, XYAdHandler.resolvePositionId(config), 0) != null;
    }

    /**
     * The index-th loader, best first, of the position in key's set; null when there are fewer.
     * Expired holders are dropped first.
     */
    protected AdLoader findLoader(String key, String positionId, int index) {
        NavigableSet<LoaderHolder> holders = loaderSets.get(key);
        if (holders == null) {
            return null;
        }
        removeExpired(holders);
        int seen = 0;
        for (LoaderHolder holder : holders) {
            // Because of &&, seen grows only on matching holders. For example, index 1 with
            // matches at the 2nd and 5th holders returns the 5th.
            if (holder.loader.getPositionId().equals(positionId) && seen++ == index) {
                return holder.loader;
            }
        }
        return null;
    }

    protected void updateLoaderSet(String key, Set<LoaderHolder> kept, Set<LoaderHolder> removed) {
        // Replaces the key's set wholesale with a fresh sorted copy of kept; a caller still
        // holding the old set goes on iterating the old one.
        ConcurrentSkipListSet<LoaderHolder> holders = new ConcurrentSkipListSet<>(kept);
        loaderSets.put(key, holders);
    }

    protected AdLoader fetchLoaderFromRequest(LoadRequest request) {
        // Only the best of the pair; null when nothing qualifies.
        return fetchLoaderArray(request)[0];
    }

    /**
     * The best loader for the request and the one after it. Expired holders are dropped first;
     * the best is ready (or still loading, where the request waits for load) and priced no lower
     * than the request's current loader, so that callers can weigh an equal price; unless the
     * request is a preload it leaves the set.
     */
    protected AdLoader[] fetchLoaderArray(LoadRequest request) {
        AdLoader[] pair = new AdLoader[2];
        NavigableSet<LoaderHolder> holders = loaderSets.get(request.key);
        // A disabled provider, a request that may not use the cache, or an unknown key each give a
        // pair of nulls.
        if (!enabled || !request.cacheable || holders == null) {
            return pair;
        }
        removeExpired(holders);
        // With no current loader, any ecpm qualifies.
        double floor = request.loader == null ? Double.NEGATIVE_INFINITY : request.loader.getEcpm();
        for (LoaderHolder holder : holders) {
            // Holders run best first, so the first one below the floor means all the rest are too.
            // With a floor of 5.0 over ecpms 8, 5 and 3, the loop stops at 3; an ecpm equal to the
            // floor still qualifies.
            if (holder.loader.getEcpm() < floor) {
                break;
            }
            // A holder that does not qualify here is skipped, not ended on; the search moves to
            // the next lower ecpm.
            if (holder.loader.isReady() || (request.waitForLoad && holder.loader.isLoading())) {
                pair[0] = holder.loader;
                // higher() gives the next worse holder in this best-first set, read before any
                // removal; that holder may itself be unready.
                LoaderHolder next = holders.higher(holder);
                pair[1] = next == null ? null : next.loader;
                if (!request.preload) {
                    // A taken holder leaves the set, so later requests do not get the same loader.
                    holders.remove(holder);
                }
                break;
            }
        }
        return pair;
    }
}
