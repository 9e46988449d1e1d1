/*
 * Starts an activity for an implicit intent built from the action string alone, with no data or
 * extras.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens the system settings page of the given action.
 */
public final class SettingsNavigator {

    private SettingsNavigator() {
    }

    public static void open(Activity activity, String action) {
        activity.startActivity(new Intent(action));
    }
}
