/*
 * Results arrive as a string through Callback; only getSdkCode answers directly.
 */
package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

/**
 * A persisted counter for the ad SDK.
 */
public interface CounterStore {

    interface Callback {
        void onResult(String value);
    }

    void nextCounter(Callback callback);

    int getSdkCode();

    void reportLoader(AdLoader loader, Callback callback);
}
