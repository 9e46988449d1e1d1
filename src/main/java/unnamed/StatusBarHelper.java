/*
 * Switches the status bar between light and dark content for the given activity, through BarUtils.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.BarUtils;

/**
 * The status bar's look on a screen.
 */
public final class StatusBarHelper {

    private StatusBarHelper() {
    }

    public static void setLightStatusBar(Activity activity, boolean light) {
        BarUtils.setStatusBarLightMode(activity, light);
    }
}
