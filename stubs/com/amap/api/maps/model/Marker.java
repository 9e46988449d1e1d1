// Stand-in for the AMap maps SDK (not served here; a renderer): a marker on the map.
package com.amap.api.maps.model;

public final class Marker {
  private final MarkerOptions options;

  public Marker(MarkerOptions options) {
    this.options = options;
  }

  public LatLng getPosition() {
    return options.getPosition();
  }

  public BitmapDescriptor getIcon() {
    return options.getIcon();
  }
}
