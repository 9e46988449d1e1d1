/*
 * Reads three switches from the config store, each with its own default for when the sync has not
 * written it.
 */
package unnamed;

/**
 * The setting provider's switch and the price filter, as the config sync stores them.
 */
public final class Settings {

    public static final String KEY_ENABLED = "setting_provider_enabled";
    public static final String KEY_PRICE_FILTER = "price_filter_enabled";
    public static final String KEY_PRICE_THRESHOLD = "price_filter_threshold";

    private Settings() {
    }

    public static boolean isEnabled() {
        // Unset means enabled; the price filter instead defaults to off.
        return MmkvFactory.config().decodeBool(KEY_ENABLED, true);
    }

    public static boolean isPriceFilterEnabled() {
        return MmkvFactory.config().decodeBool(KEY_PRICE_FILTER, false);
    }

    /** The ecpm at which a loader moves to its backup position; null when none is set. */
    public static Double getPriceThreshold() {
        // containsKey comes first so that a stored 0.0 counts as a real threshold, told apart from
        // no threshold at all.
        return MmkvFactory.config().containsKey(KEY_PRICE_THRESHOLD)
                ? MmkvFactory.config().decodeDouble(KEY_PRICE_THRESHOLD, 0.0) : null;
    }
}
