/*
 * Both methods ask utilcode's AppUtils.isAppDebug afresh on each call; nothing is cached here.
 */
package unnamed;

import com.blankj.utilcode.util.AppUtils;

/**
 * Whether the app is debuggable; isDebug() and isEnabled() are one thing.
 */
public final class DebugLog {

    private DebugLog() {
    }

    public static boolean isDebug() {
        return AppUtils.isAppDebug();
    }

    public static boolean isEnabled() {
        return isDebug();
    }
}
