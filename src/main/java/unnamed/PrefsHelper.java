/*
 * Reads and writes integer settings in the default MMKV store.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

/**
 * The app's stored settings.
 */
public final class PrefsHelper {

    private PrefsHelper() {
    }

    public static int getInt(String key, int defaultValue) {
        return MMKV.defaultMMKV().decodeInt(key, defaultValue);
    }

    public static void save(String key, Integer value) {
        // Null removes the key, so the next getInt returns the caller's default.
        if (value == null) {
            MMKV.defaultMMKV().removeValueForKey(key);
        } else {
            MMKV.defaultMMKV().encode(key, value);
        }
    }
}
