/*
 * Starts location updates through one shared AMapLocationClient, built on first use from the
 * application context and kept until release destroys it.
 */
package unnamed;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.Utils;

/**
 * Asks the location client for a fix; release() lets the client go.
 */
public final class LocationManager {

    private static AMapLocationClient client;

    private LocationManager() {
    }

    public static void locate(AMapLocationListener listener) {
        if (client == null) {
            client = new AMapLocationClient(Utils.getApp());
        }
        // Each call replaces the previous listener, so only the latest caller hears the fix.
        client.setLocationListener(listener);
        client.startLocation();
    }

    public static void release() {
        if (client != null) {
            client.onDestroy();
            client = null;
        }
    }
}
