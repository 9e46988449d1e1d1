// Stand-in for the AMap maps SDK (not served here; a renderer): where the camera looks.
package com.amap.api.maps.model;

public final class CameraPosition {
  public final LatLng target;
  public final float zoom;

  /**
   * Lacks AMap's tilt and bearing.
   */
  public CameraPosition(LatLng target, float zoom) {
    this.target = target;
    this.zoom = zoom;
  }
}
