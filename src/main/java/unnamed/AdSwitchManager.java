/*
 * Singleton that reads a per-position boolean from the config MMKV store on every call; a position
 * reads as enabled when its key was never set.
 */
package unnamed;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

/**
 * Whether the ad provider (the loader manager) serves a position.
 */
public final class AdSwitchManager {

    public static final String KEY_PREFIX = "ad_provider_enabled_";

    private static final AdSwitchManager INSTANCE = new AdSwitchManager();

    private AdSwitchManager() {
    }

    public static AdSwitchManager getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled(String posId, PositionConfigBean config) {
        // For posId 101 the key is ad_provider_enabled_101.
        return MmkvFactory.config().decodeBool(KEY_PREFIX + posId, true);
    }
}
