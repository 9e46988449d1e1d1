/*
 * Writes the values to logcat at info level under the tag EventTracker, joined by "|":
 * track("open", "home") logs open|home.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

/**
 * Records a user event: its name and its parameters, in order.
 */
public final class EventTracker {

    public static final String TAG = "EventTracker";

    private EventTracker() {
    }

    public static void track(String... values) {
        Log.i(TAG, TextUtils.join("|", values));
    }
}
