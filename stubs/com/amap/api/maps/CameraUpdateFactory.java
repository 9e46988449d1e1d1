// Stand-in for the AMap maps SDK (not served here; a renderer): the camera changes the app makes.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public final class CameraUpdateFactory {
  static final float MIN_ZOOM = 3f;
  static final float MAX_ZOOM = 20f;

  private CameraUpdateFactory() {
  }

  public static CameraUpdate zoomIn() {
    return new CameraUpdate(from -> new CameraPosition(from.target, clamp(from.zoom + 1)));
  }

  public static CameraUpdate zoomOut() {
    return new CameraUpdate(from -> new CameraPosition(from.target, clamp(from.zoom - 1)));
  }

  public static CameraUpdate zoomTo(float zoom) {
    return new CameraUpdate(from -> new CameraPosition(from.target, clamp(zoom)));
  }

  public static CameraUpdate newLatLng(LatLng target) {
    return new CameraUpdate(from -> new CameraPosition(target, from.zoom));
  }

  private static float clamp(float zoom) {
    return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
  }
}
