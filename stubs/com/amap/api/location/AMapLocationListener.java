// Stand-in for the AMap location SDK (not served here; a location service).
package com.amap.api.location;

public interface AMapLocationListener {
  void onLocationChanged(AMapLocation location);
}
