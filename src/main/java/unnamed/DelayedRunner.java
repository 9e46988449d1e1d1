/*
 * Each call posts to a new main-looper Handler, so the action runs on the UI thread whatever
 * thread calls it; no handle is returned to cancel it.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread after a delay.
 */
public final class DelayedRunner {

    private DelayedRunner() {
    }

    public static void postDelayed(Runnable action, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(action, delayMillis);
    }
}
