/*
 * Reports two location preconditions: the background location grant, checked against the
 * application context, and the device's location switch. The switch is read through
 * LocationManagerCompat so older API levels answer too.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;
import androidx.core.location.LocationManagerCompat;

import com.blankj.utilcode.util.Utils;

/**
 * The user's standing with the app: whether the background location permission that
 * LocationBackgroundPermissionActivity asks for is granted, and whether location is on.
 */
public final class UserSession {

    private UserSession() {
    }

    public static boolean hasBackgroundLocationPermission() {
        // Uses the application context from Utils, so no activity is needed to ask.
        return ContextCompat.checkSelfPermission(Utils.getApp(),
                Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isLocationEnabled(Context context) {
        LocationManager manager =
                (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // A context that returns no LocationManager counts as location off.
        return manager != null && LocationManagerCompat.isLocationEnabled(manager);
    }
}
