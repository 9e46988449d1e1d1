/*
 * Looks up, in the config store, a per-position switch stored under KEY_PREFIX plus the position
 * id; one shared instance serves all callers.
 */
package unnamed;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

/**
 * Whether the position provider serves a position.
 */
public final class PositionCheckManager {

    public static final String KEY_PREFIX = "position_provider_enabled_";

    private static final PositionCheckManager INSTANCE = new PositionCheckManager();

    private PositionCheckManager() {
    }

    public static PositionCheckManager getInstance() {
        return INSTANCE;
    }

    public boolean check(String posId, PositionConfigBean config) {
        // A missing key reads as true, so a position stays served until its switch is stored
        // false.
        return MmkvFactory.config().decodeBool(KEY_PREFIX + posId, true);
    }
}
