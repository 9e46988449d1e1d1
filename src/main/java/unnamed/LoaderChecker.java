/*
 * Combines the SDK's ready flag with AdLoaderProviders.isExpired, which also counts a loader
 * cached longer than LoaderCache.expireMillis as expired.
 */
package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

/**
 * Whether a loader can be shown now: ready and not expired.
 */
public final class LoaderChecker {

    private LoaderChecker() {
    }

    public static boolean check(AdLoader loader) {
        return loader.isReady() && !AdLoaderProviders.isExpired(loader);
    }
}
