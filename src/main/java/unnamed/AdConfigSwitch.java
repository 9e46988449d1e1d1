/*
 * Singleton that reads one boolean from the config MMKV store on every call; the flag reads as on
 * when the key has never been written.
 */
package unnamed;

/**
 * Whether the cache checks its loaders for expiry once more before it answers.
 */
public final class AdConfigSwitch {

    public static final String KEY_EXPIRY_CHECK = "cache_expiry_check_enabled";

    private static final AdConfigSwitch SETTINGS = new AdConfigSwitch();

    private AdConfigSwitch() {
    }

    public static AdConfigSwitch getSettings() {
        return SETTINGS;
    }

    public boolean isEnabled() {
        return MmkvFactory.config().decodeBool(KEY_EXPIRY_CHECK, true);
    }
}
