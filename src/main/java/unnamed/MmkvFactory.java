/*
 * Opens MMKV stores by id; config() always opens the one named by CONFIG_STORE, which Settings and
 * PositionCheckManager read their switches from.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

/**
 * Opens the engine's MMKV stores.
 */
public final class MmkvFactory {

    /** The store where the ad SDK's config sync writes the engine's switches. */
    public static final String CONFIG_STORE = "ad_config";

    private MmkvFactory() {
    }

    public static MMKV create(String id) {
        return MMKV.mmkvWithID(id);
    }

    public static MMKV config() {
        return create(CONFIG_STORE);
    }
}
