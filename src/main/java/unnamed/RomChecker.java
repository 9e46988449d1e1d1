/*
 * Returns true when any of three RomUtils vendor checks matches the running device.
 */
package unnamed;

import com.blankj.utilcode.util.RomUtils;

/**
 * ROMs, beside Vivo, Xiaomi and Huawei, that lay their own bar over the top of a screen.
 */
public final class RomChecker {

    private RomChecker() {
    }

    public static boolean isRestrictedRom() {
        return RomUtils.isOppo() || RomUtils.isOneplus() || RomUtils.isMeizu();
    }
}
