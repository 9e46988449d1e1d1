// Stand-in for the AMap maps SDK (not served here; a renderer): keeps the map's state (type,
// camera, markers, controls) and asks its MapView to draw it again after each change.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class AMap {
  public static final int MAP_TYPE_NORMAL = 1;
  public static final int MAP_TYPE_SATELLITE = 2;
  public static final int MAP_TYPE_NIGHT = 3;

  private final MapView view;
  private final UiSettings uiSettings = new UiSettings();
  private final List<Marker> markers = new ArrayList<>();
  private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 10f);
  private int mapType = MAP_TYPE_NORMAL;
  private boolean myLocationEnabled;

  AMap(MapView view) {
    this.view = view;
  }

  public UiSettings getUiSettings() {
    return uiSettings;
  }

  public int getMapType() {
    return mapType;
  }

  public void setMapType(int mapType) {
    this.mapType = mapType;
    view.invalidate();
  }

  public boolean isMyLocationEnabled() {
    return myLocationEnabled;
  }

  /**
   * Only stores the flag here; AMap then draws the device's location on the map.
   */
  public void setMyLocationEnabled(boolean enabled) {
    myLocationEnabled = enabled;
  }

  public void moveCamera(CameraUpdate update) {
    cameraPosition = update.change.apply(cameraPosition);
    view.invalidate();
  }

  public CameraPosition getCameraPosition() {
    return cameraPosition;
  }

  /** The stand-in draws no licensed map data, so it has no approval number of its own. */
  public String getMapContentApprovalNumber() {
    return "stand-in map";
  }

  public Marker addMarker(MarkerOptions options) {
    Marker marker = new Marker(options);
    markers.add(marker);
    view.invalidate();
    return marker;
  }

  /**
   * Returns every marker added, on screen or not; AMap lists only the markers in the visible area.
   */
  public List<Marker> getMapScreenMarkers() {
    return new ArrayList<>(markers);
  }

  public void clear() {
    markers.clear();
    view.invalidate();
  }
}
