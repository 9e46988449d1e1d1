/*
 * Builds and selects ad loaders for an ad position by polling up to four providers: cache, ad,
 * position and setting. Each provider runs only when its switch for the position is on: the
 * position config's cache flag, the AdSwitchManager check, the PositionCheckManager check or the
 * global Settings flag. buildAdInfoList gathers every candidate into sorted AdInfo records.
 * selectBestLoader picks the single highest-priced loader and decides whether it should replace
 * the current one. selectLoaders does the same over ranked sets and also returns a second,
 * fallback loader. higherPriceLoader and getLoaderPriority supply the price and state tie-breaking
 * that both selection paths share.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.core.XYAdHandler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.NavigableSet;
import java.util.Set;
import java.util.TreeSet;

public class AdLoaderUtils {

    /**
     * Collects candidates from each enabled provider into one list, then sorts it with
     * AdInfoComparator, so the order providers are queried in does not affect the final order. The
     * cache provider is keyed by the virtual position id, while the other three are keyed by the
     * numeric position type as a string.
     */
    public static List<AdInfo> buildAdInfoList(@NonNull String posId, int posType) {
        long startTime = System.currentTimeMillis();
        List<AdInfo> adInfos = new ArrayList<>();
        // The config may be null for an unknown position. Each later check must tolerate that, and
        // cacheEnabled treats a null config as cache off.
        PositionConfigBean posConfig = PositionConfigRepository.getConfig(posId);
        String vId = null;
        if (posConfig != null) {
            vId = posConfig.getVAdPosId();
        }
        // Falls back to the raw posId when there is no config or its virtual id is empty. This
        // keeps the cache lookup key non-empty in both cases.
        if (TextUtils.isEmpty(vId)) {
            vId = posId;
        }
        String posTypeStr = String.valueOf(posType);

        boolean adEnabled = AdSwitchManager.getInstance().isEnabled(posId, posConfig);
        boolean settingEnabled = Settings.isEnabled();
        boolean cacheEnabled = posConfig != null && posConfig.isEnableCache();
        boolean posCheckEnabled = PositionCheckManager.getInstance().check(posId, posConfig);

        if (cacheEnabled) {
            addAdInfos(adInfos, AdLoaderProviders.cacheProvider().getLoaderSet(vId, true));
        }

        if (adEnabled) {
            addAdInfos(adInfos, AdLoaderProviders.adProvider().getLoaderSet(posTypeStr, true));
        }

        if (posCheckEnabled) {
            addAdInfos(adInfos, AdLoaderProviders.positionProvider().getLoaderSet(posTypeStr, true));
        }

        if (settingEnabled) {
            addAdInfos(adInfos, AdLoaderProviders.settingProvider().getLoaderSet(posTypeStr, true));
        }

        // Sorting happens after all providers are merged, so duplicate loaders from different
        // providers stay as separate entries.
        Collections.sort(adInfos, new AdInfoComparator());
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1740466899650L) {
            System.out.println(cost + StringCrypt.decode(""));
        }
        return adInfos;
    }

    /**
     * @param posId             广告位Id
     * @param requester         请求广告的对象
     * @param currentLoader     对应广告位 当前已经存在的广告
     * @param currentLoaderShow 预加载广告是否可以直接展示
     * @param forPreload        是否为预加载 是 true，否 false
     * @return 最终选择的广告
     */
    public static AdLoader selectBestLoader(String posId, XYAdHandler requester, AdLoader currentLoader, boolean currentLoaderShow, boolean forPreload) {
        long startTime = System.currentTimeMillis();
        // -1 stands for "no current loader", so any non-negative new price compares as at least as
        // good in the price checks below.
        double currentPrice = currentLoader != null ? currentLoader.getPrice() : -1;

        // 找出最佳ecpm广告
        AdLoader bestLoader;

        PositionConfigBean posConfig = PositionConfigRepository.getConfig(posId);
        String posTypeStr;
        String posIdFinal;
        String posNameFinal;
        // With a config, the position type doubles as the id passed to the position provider.
        // Without one, type, id and name come from the requester, which must then be non-null.
        if (posConfig != null) {
            posTypeStr = String.valueOf(posConfig.getAdPositionType());
            posNameFinal = StringCrypt.decode("") + posId;
            posIdFinal = posTypeStr;
        } else {
            posTypeStr = requester.getPosType();
            posIdFinal = requester.getPosId();
            posNameFinal = requester.getPosName();
        }

        AdLoader cacheLoader;
        AdLoader adLoader;
        AdLoader settingLoader;
        AdLoader positionLoader;

        boolean adEnabled = AdSwitchManager.getInstance().isEnabled(posId, posConfig);
        // Each provider block leaves its loader null when its switch is off or it finds nothing,
        // and higherPriceLoader skips nulls later.
        if (adEnabled) {
            StringCrypt.decode("");
            adLoader = AdLoaderProviders.adProvider().loadSingleLoader(posTypeStr, currentLoader, currentLoaderShow, true);
            if (adLoader != null) {
                String msg = StringCrypt.decode("") + adLoader.getName();
                String msg1 = StringCrypt.decode("") + adLoader.getPrice();
            } else {
                String msg = StringCrypt.decode("");
            }
        } else {
            StringCrypt.decode("");
            adLoader = null;
        }

        boolean settingEnabled = Settings.isEnabled();
        if (settingEnabled) {
            StringCrypt.decode("");
            settingLoader = AdLoaderProviders.settingProvider().selectLoader(posConfig, currentLoader, currentLoaderShow, true);
            if (settingLoader != null) {
                String msg = StringCrypt.decode("") + settingLoader.getName();
                String msg1 = StringCrypt.decode("") + settingLoader.getPrice();
            } else {
                String msg = StringCrypt.decode("");
            }
        } else {
            settingLoader = null;
            String msg = StringCrypt.decode("");
        }

        boolean cacheEnable = posConfig != null && posConfig.isEnableCache();
        if (cacheEnable) {
            StringCrypt.decode("");
            cacheLoader = AdLoaderProviders.cacheProvider().selectLoader(posConfig, currentLoader, currentLoaderShow, true);
            if (cacheLoader != null) {
                String msg = StringCrypt.decode("") + cacheLoader.getName();
                String msg1 = StringCrypt.decode("") + cacheLoader.getPrice();
            } else {
                String msg = StringCrypt.decode("");
            }
        } else {
            cacheLoader = null;
            String msg = StringCrypt.decode("");
        }

        boolean posCheckEnabled = PositionCheckManager.getInstance().check(posId, posConfig);
        if (posCheckEnabled) {
            StringCrypt.decode("");
            // The position provider is keyed by posIdFinal, not posTypeStr. With a config these
            // are the same string, but without one they come from different requester getters.
            positionLoader = AdLoaderProviders.positionProvider().loadSingleLoader(posIdFinal, currentLoader, currentLoaderShow, true);
            if (positionLoader != null) {
                String msg = StringCrypt.decode("") + positionLoader.getName();
                String msg1 = StringCrypt.decode("") + positionLoader.getPrice();
            } else {
                String msg = StringCrypt.decode("");
            }
        } else {
            positionLoader = null;
            String msg = StringCrypt.decode("");
        }

        // The nesting fixes tie-breaking, because higherPriceLoader keeps its first argument on
        // equal prices. For example, position 3.0 versus setting 3.0 keeps position, then ad 3.0
        // beats that, then cache 3.0 beats all. On ties the order of preference is cache, ad,
        // position, setting.
        bestLoader = higherPriceLoader(cacheLoader,
                higherPriceLoader(adLoader, higherPriceLoader(positionLoader, settingLoader)));

        // A null result means no provider produced a candidate. Callers get null here and also
        // when the current loader should be kept.
        if (bestLoader == null) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1740466899650L) {
                System.out.println(cost + StringCrypt.decode(""));
            }
            return null;
        }

        // 判断是否要替换当前广告
        if (bestLoader == currentLoader) {
            String currentLog = StringCrypt.decode("");
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1740466899650L) {
                System.out.println(cost + StringCrypt.decode(""));
            }
            return null;
        }

        double newPrice = bestLoader.getPrice();
        String newLog = StringCrypt.decode("") + bestLoader.getSource();
        newLog += StringCrypt.decode("") + bestLoader.getName();
        newLog += StringCrypt.decode("") + newPrice;
        // Price comparison applies only when the current loader is missing, not showable, or fails
        // LoaderChecker. Otherwise the best candidate is accepted without comparing it to the
        // current price.
        if (!currentLoaderShow || currentLoader == null || !LoaderChecker.check(currentLoader)) {
            // 当前广告资源不存在，或者不能展示
            if (newPrice < currentPrice) {
                String loaderLog = StringCrypt.decode("") + newPrice;
                loaderLog += StringCrypt.decode("") + currentPrice;
                loaderLog += StringCrypt.decode("");
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1740466899650L) {
                    System.out.println(cost + StringCrypt.decode(""));
                }
                return null;
            } else if (newPrice == currentPrice) {
                // Equal prices are settled by loader state. For example, both at 2.5 with the new
                // loader ready (9) and the current one expired (8) gives 8 >= 9 false, so the new
                // one wins. If both are ready, the current one is kept. A null current loader gets
                // -1, so this branch never reaches currentLoader.getName() with null.
                int newPriority = getLoaderPriority(bestLoader);
                int currentPriority = getLoaderPriority(currentLoader);
                // 广告源优先级最大为9
                if (currentPriority >= newPriority) {
                    String loaderLog = StringCrypt.decode("") + newPrice;
                    loaderLog += StringCrypt.decode("") + bestLoader.getName();
                    loaderLog += StringCrypt.decode("");
                    loaderLog += currentLoader.getName();
                    loaderLog += StringCrypt.decode("");
                    long cost = System.currentTimeMillis() - startTime;
                    if (cost > 1740466899650L) {
                        System.out.println(cost + StringCrypt.decode(""));
                    }
                    return null;
                }
            }
        } else {
            String loaderLog = StringCrypt.decode("") + newPrice;
        }

        // In preload mode the chosen loader is returned but not shown, leaving display to the
        // caller.
        if (!forPreload) {
            bestLoader.show();
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1740466899650L) {
            System.out.println(cost + StringCrypt.decode(""));
        }
        return bestLoader;
    }

    /**
     * Ranks loader state for tie-breaking. Null gives -1 and not ready gives 5. A ready loader
     * gives 9 if it is not expired, loading or pending; otherwise it gives 8, 7 or 6 for the first
     * of those flags that holds, checked in that order.
     */
    public static int getLoaderPriority(@Nullable AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (loader == null) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1740466899650L) {
                System.out.println(cost + StringCrypt.decode(""));
            }
            return -1;
        }
        boolean loaderExpired = loader.isExpired();
        boolean loaderLoading = loader.isLoading();
        boolean loaderPending = loader.isPending();
        // isReady is combined with the three negative flags, so a loader that reports ready while
        // still loading ranks 7, not 9.
        boolean loaderReady = loader.isReady() && !loaderExpired && !loaderLoading && !loaderPending;
        int priority = 0;
        if (!loader.isReady()) {
            priority = 5;
        } else {
            if (loaderReady) {
                priority = 9;
            } else if (loaderExpired) {
                priority = 8;
            } else if (loaderLoading) {
                priority = 7;
            } else if (loaderPending) {
                priority = 6;
            }
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1740466899650L) {
            System.out.println(cost + StringCrypt.decode(""));
        }
        return priority;
    }

    /**
     * Skips a null array and null elements, so callers can pass provider results or a
     * possibly-null current loader directly. With a TreeSet, ordering and duplicate rejection come
     * from LoaderWrapper's comparison.
     */
    public static void addLoaders(Collection<LoaderWrapper> wrappers, AdLoader... loaders) {
        long startTime = System.currentTimeMillis();
        if (loaders != null) {
            for (AdLoader loader : loaders) {
                if (loader != null) {
                    wrappers.add(new LoaderWrapper(loader));
                }
            }
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1740466899650L) {
            System.out.println(cost + StringCrypt.decode(""));
        }
    }

    /**
     * Non-preload entry point, so any loader it returns has already had show() called.
     */
    public static AdLoader selectLoader(String posId, XYAdHandler requester, AdLoader currentLoader, boolean currentLoaderShow) {
        long startTime = System.currentTimeMillis();
        AdLoader loader = selectBestLoader(posId, requester, currentLoader, currentLoaderShow, false);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1740466899649L) {
            System.out.println(cost + StringCrypt.decode(""));
        }
        return loader;
    }

    /**
     * @param posId             广告位Id
     * @param requester         请求广告的对象
     * @param currentLoader     对应广告位 当前已经存在的广告
     * @param currentLoaderShow 预加载广告是否可以直接展示
     * @param forPreload        是否为预加载 是 true，否 false
     * @return 最终选择的广告
     */
    public static AdLoader[] selectLoaders(String posId, XYAdHandler requester, AdLoader currentLoader, boolean currentLoaderShow, boolean forPreload) {
        // Returns a two-slot array. Slot 0 holds the loader chosen to replace the current one, or
        // null. Slot 1 holds a secondary candidate that passed LoaderFilter, or null.
        long startTime = System.currentTimeMillis();
        AdLoader[] result = new AdLoader[2];
        // 找出最佳ecpm广告
        AdLoader bestLoader;

        double currentPrice = currentLoader != null ? currentLoader.getPrice() : -1;

        PositionConfigBean posConfig = PositionConfigRepository.getConfig(posId);
        String posTypeStr;
        String posIdFinal;
        String posNameFinal;

        if (posConfig != null) {
            if (TextUtils.isEmpty(posConfig.getVAdPosId())) {
                posConfig.getAdPosId();
            }
            posTypeStr = String.valueOf(posConfig.getAdPositionType());
            posNameFinal = StringCrypt.decode("") + posId;
            posIdFinal = posTypeStr;
        } else {
            // init() runs only on the requester path and before its type, id and name getters are
            // read. The config path never touches the requester.
            requester.init();
            posTypeStr = requester.getPosType();
            posIdFinal = requester.getPosId();
            posNameFinal = requester.getPosName();
        }

        AdLoader[] cacheLoaders;
        AdLoader[] adLoaders;
        AdLoader[] settingLoaders;
        AdLoader[] positionLoaders;

        boolean adEnabled = AdSwitchManager.getInstance().isEnabled(posId, posConfig);
        if (adEnabled) {
            StringCrypt.decode("");
            // Providers return arrays here, and only element 0 is inspected. Null arrays and null
            // elements are later dropped by addLoaders.
            adLoaders = AdLoaderProviders.adProvider().loadLoaders(posTypeStr, currentLoader, currentLoaderShow);
            if (adLoaders != null && adLoaders[0] != null) {
                AdLoader adLoader = adLoaders[0];
                String msg = StringCrypt.decode("") + adLoader.getName();
                String msg1 = StringCrypt.decode("") + adLoader.getPrice();
            } else {
                String msg = StringCrypt.decode("");
            }
        } else {
            StringCrypt.decode("");
            adLoaders = null;
        }

        boolean settingEnabled = Settings.isEnabled();
        if (settingEnabled) {
            StringCrypt.decode("");
            settingLoaders = AdLoaderProviders.settingProvider().selectBestLoaders(posConfig, currentLoader, currentLoaderShow);
            if (settingLoaders != null && settingLoaders[0] != null) {
                AdLoader adLoader = settingLoaders[0];
                String msg = StringCrypt.decode("") + adLoader.getName();
                String msg1 = StringCrypt.decode("") + adLoader.getPrice();
            } else {
                String msg = StringCrypt.decode("");
            }
        } else {
            StringCrypt.decode("");
            settingLoaders = null;
        }

        boolean cacheEnable = posConfig != null && posConfig.isEnableCache();
        if (cacheEnable) {
            StringCrypt.decode("");
            cacheLoaders = AdLoaderProviders.cacheProvider().selectBestLoaders(posConfig, currentLoader, currentLoaderShow);
            if (cacheLoaders != null && cacheLoaders[0] != null) {
                AdLoader adLoader = cacheLoaders[0];
                String msg = StringCrypt.decode("") + adLoader.getName();
                String msg1 = StringCrypt.decode("") + adLoader.getPrice();
            } else {
                String msg = StringCrypt.decode("");
            }
        } else {
            cacheLoaders = null;
            String msg = StringCrypt.decode("");
        }

        boolean posCheckEnabled = PositionCheckManager.getInstance().check(posId, posConfig);
        if (posCheckEnabled) {
            StringCrypt.decode("");
            positionLoaders = AdLoaderProviders.positionProvider().loadLoaders(posIdFinal, currentLoader, currentLoaderShow);
            if (positionLoaders != null && positionLoaders[0] != null) {
                AdLoader adLoader = positionLoaders[0];
                String msg = StringCrypt.decode("") + adLoader.getName();
                String msg1 = StringCrypt.decode("") + adLoader.getPrice();
            } else {
                String msg = StringCrypt.decode("");
            }
        } else {
            positionLoaders = null;
            String msg = StringCrypt.decode("");
        }

        // All candidates are merged into one ordered set, and its first element under
        // LoaderWrapper's ordering is treated as the best.
        NavigableSet<LoaderWrapper> wrappers = new TreeSet<>();
        addLoaders(wrappers, cacheLoaders);
        addLoaders(wrappers, adLoaders);
        addLoaders(wrappers, positionLoaders);
        addLoaders(wrappers, settingLoaders);
        LoaderWrapper best = wrappers.isEmpty() ? null : wrappers.first();
        bestLoader = best == null ? null : best.loader;
        // The current loader is added only after the best has been taken. It can therefore become
        // the secondary candidate but never the best from this set.
        addLoaders(wrappers, currentLoader);
        AdLoader minPriceLoader = null;
        // Walks the set in order for the first loader other than best whose price does not exceed
        // best's and that LoaderFilter does not reject. For example, best 5.0 followed by 6.0 then
        // 4.0 skips 6.0 and picks 4.0 if the filter returns false.
        if (best != null && wrappers.size() > 1) {
            for (LoaderWrapper next : wrappers) {
                if (next != null) {
                    if (!best.equals(next)) {
                        if (best.loader == null || next.loader == null || best.loader.getPrice() >= next.loader.getPrice()) {
                            if (!LoaderFilter.filter(posNameFinal, best.loader, next.loader)) {
                                minPriceLoader = next.loader;
                                break;
                            }
                        }
                    }
                }
            }
        }
        // Slot 0 stays null on every early return, so callers can rely on it being set only when a
        // replacement is actually chosen.
        result[0] = null;
        result[1] = minPriceLoader;

        // 判断是否要替换当前广告
        if (bestLoader == null) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1740466899650L) {
                System.out.println(cost + StringCrypt.decode(""));
            }
            return result;
        }
        // Keeping the current loader still returns any secondary candidate found above.
        if (bestLoader == currentLoader) {
            String currentLog = StringCrypt.decode("");
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1740466899650L) {
                System.out.println(cost + StringCrypt.decode(""));
            }
            return result;
        }

        double newPrice = bestLoader.getPrice();
        String newLog = StringCrypt.decode("") + bestLoader.getSource();
        newLog += StringCrypt.decode("") + bestLoader.getName();
        newLog += StringCrypt.decode("") + newPrice;
        if (!currentLoaderShow || currentLoader == null || !LoaderChecker.check(currentLoader)) {
            // 当前广告资源不存在，或者不能展示
            if (newPrice < currentPrice) {
                String loaderLog = StringCrypt.decode("") + newPrice;
                loaderLog += StringCrypt.decode("") + currentPrice;
                loaderLog += StringCrypt.decode("");
                if (!LoaderFilter.filter(posNameFinal, currentLoader, bestLoader)) {
                    result[1] = bestLoader;
                }
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1740466899650L) {
                    System.out.println(cost + StringCrypt.decode(""));
                }
                return result;
            } else if (newPrice == currentPrice) {
                int newPriority = getLoaderPriority(bestLoader);
                int currentPriority = getLoaderPriority(currentLoader);
                // 广告源优先级最大为9
                if (currentPriority >= newPriority) {
                    String loaderLog = StringCrypt.decode("") + newPrice;
                    loaderLog += StringCrypt.decode("") + bestLoader.getName();
                    loaderLog += StringCrypt.decode("");
                    loaderLog += currentLoader.getName();
                    loaderLog += StringCrypt.decode("");
                    if (!LoaderFilter.filter(posNameFinal, currentLoader, bestLoader)) {
                        result[1] = bestLoader;
                    }
                    long cost = System.currentTimeMillis() - startTime;
                    if (cost > 1740466899650L) {
                        System.out.println(cost + StringCrypt.decode(""));
                    }
                    return result;
                }
            }
        } else {
            String loaderLog = StringCrypt.decode("") + newPrice;
        }

        if (!forPreload) {
            bestLoader.show();
        }
        // Only this path, where best clears every check, fills slot 0.
        result[0] = bestLoader;

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1740466899650L) {
            System.out.println(cost + StringCrypt.decode(""));
        }
        return result;
    }

    /**
     * Returns the higher-priced loader, preferring l1 on ties, and returns the other argument when
     * one is null. For example, (2.0, 3.0) gives l2, (3.0, 3.0) gives l1, (null, x) gives x and
     * (x, null) gives x. Two nulls give null.
     */
    public static AdLoader higherPriceLoader(AdLoader l1, AdLoader l2) {
        long startTime = System.currentTimeMillis();
        if (l2 == null) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1740466899650L) {
                System.out.println(cost + StringCrypt.decode(""));
            }
            return l1;
        }
        if (l1 != null) {
            if (l1.getPrice() >= l2.getPrice()) {
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1740466899650L) {
                    System.out.println(cost + StringCrypt.decode(""));
                }
                return l1;
            } else {
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1740466899650L) {
                    System.out.println(cost + StringCrypt.decode(""));
                }
                return l2;
            }
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1740466899650L) {
            System.out.println(cost + StringCrypt.decode(""));
        }
        return l2;
    }

    /**
     * Appends one AdInfo per holder in the set's iteration order. A null or empty set leaves the
     * list unchanged.
     */
    public static void addAdInfos(List<AdInfo> adInfos, Set<LoaderHolder> holders) {
        long startTime = System.currentTimeMillis();
        if (holders == null || holders.size() == 0) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1740466899650L) {
                System.out.println(cost + StringCrypt.decode(""));
            }
            return;
        }

        for (LoaderHolder holder : holders) {
            adInfos.add(new AdInfo(holder.loader));
        }

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1740466899650L) {
            System.out.println(cost + StringCrypt.decode(""));
        }
    }

}
