/*
 * Holds configs in a process-wide concurrent map keyed by each config's ad position id.
 */
package unnamed;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The position configs that the ad SDK hands in, by position id.
 */
public final class PositionConfigRepository {

    private static final Map<String, PositionConfigBean> CONFIGS = new ConcurrentHashMap<>();

    private PositionConfigRepository() {
    }

    public static void put(PositionConfigBean config) {
        // A later config with the same id replaces the earlier one; ConcurrentHashMap rejects a
        // null id with a NullPointerException.
        CONFIGS.put(config.getAdPosId(), config);
    }

    public static PositionConfigBean getConfig(String posId) {
        return CONFIGS.get(posId);
    }
}
