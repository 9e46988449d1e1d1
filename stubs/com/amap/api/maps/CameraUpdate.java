// Stand-in for the AMap maps SDK (not served here; a renderer): a change to the camera.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public final class CameraUpdate {
  interface Change {
    CameraPosition apply(CameraPosition from);
  }

  final Change change;

  CameraUpdate(Change change) {
    this.change = change;
  }
}
