// Stand-in for the AMap location SDK (not served here; a location service): reports the newest
// last known fix of the device's own location providers, or an error code when there is none,
// on the main thread as the real client does.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
  private final LocationManager locationManager;
  private final Handler handler = new Handler(Looper.getMainLooper());
  private AMapLocationListener listener;

  public AMapLocationClient(Context context) {
    locationManager = (LocationManager) context.getApplicationContext()
        .getSystemService(Context.LOCATION_SERVICE);
  }

  public void setLocationListener(AMapLocationListener listener) {
    this.listener = listener;
  }

  /**
   * Reports once, from the newest last known fix, and asks for no new fix; AMapLocationClient by
   * default keeps locating at an interval until stopLocation.
   */
  public void startLocation() {
    AMapLocation result = lastKnown();
    handler.post(() -> {
      if (listener != null) {
        listener.onLocationChanged(result);
      }
    });
  }

  public void onDestroy() {
    listener = null;
    handler.removeCallbacksAndMessages(null);
  }

  private AMapLocation lastKnown() {
    Location newest = null;
    try {
      for (String provider : locationManager.getProviders(true)) {
        Location fix = locationManager.getLastKnownLocation(provider);
        if (fix != null && (newest == null || fix.getTime() > newest.getTime())) {
          newest = fix;
        }
      }
    } catch (SecurityException noPermission) {
      newest = null;
    }
    if (newest == null) {
      AMapLocation none = new AMapLocation(LocationManager.GPS_PROVIDER);
      none.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
      return none;
    }
    return new AMapLocation(newest);
  }
}
