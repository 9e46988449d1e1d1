// Stand-in for the AMap location SDK (not served here; a location service): one fix, or an
// error code where there is none.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
  public static final int LOCATION_SUCCESS = 0;
  /** No fix could be had: no provider knows one, or the app may not ask. */
  public static final int ERROR_CODE_FAILURE_LOCATION = 12;

  private int errorCode = LOCATION_SUCCESS;
  private String aoiName = "";
  private String cityCode = "";

  public AMapLocation(String provider) {
    super(provider);
  }

  public AMapLocation(Location location) {
    super(location);
  }

  public int getErrorCode() {
    return errorCode;
  }

  public void setErrorCode(int errorCode) {
    this.errorCode = errorCode;
  }

  public String getAoiName() {
    return aoiName;
  }

  public void setAoiName(String aoiName) {
    this.aoiName = aoiName;
  }

  public String getCityCode() {
    return cityCode;
  }

  public void setCityCode(String cityCode) {
    this.cityCode = cityCode;
  }
}
