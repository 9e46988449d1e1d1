/*
 * Reads the system network clock and caches the last successful read in a volatile field, so any
 * thread sees currentTime without a new read.
 */
package unnamed;

import android.os.SystemClock;

import java.time.DateTimeException;

/**
 * The time from the system's network clock. currentTime() is the last time read, 0 before a read.
 */
public final class NetworkTimeProvider {

    public interface Callback {
        void onTime(long timeMillis);
    }

    private static volatile long lastTime;

    private NetworkTimeProvider() {
    }

    public static long currentTime() {
        return lastTime;
    }

    /** Reads the network clock and hands the time on; without a network time nothing is handed on. */
    public static void requestTime(Callback callback) {
        try {
            // If millis() throws, lastTime keeps its earlier value and the callback is never
            // called.
            lastTime = SystemClock.currentNetworkTimeClock().millis();
        } catch (DateTimeException noNetworkTime) {
            return;
        }
        callback.onTime(lastTime);
    }
}
