/*
 * Reports the active network's type name through ConnectivityManager.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The kind of the connected network ("WIFI", "MOBILE", ...), or null with no connection.
 */
public final class NetworkTypeUtil {

    private NetworkTypeUtil() {
    }

    public static String getNetworkType(Context context) {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // Null covers three cases: no ConnectivityManager, no active network, or an active network
        // that is not connected yet.
        return info != null && info.isConnected() ? info.getTypeName() : null;
    }
}
