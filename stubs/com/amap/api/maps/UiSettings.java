// Stand-in for the AMap maps SDK (not served here; a renderer): which map controls show.
package com.amap.api.maps;

public final class UiSettings {
  private boolean zoomControlsEnabled = true;
  private boolean scaleControlsEnabled = true;

  public boolean isZoomControlsEnabled() {
    return zoomControlsEnabled;
  }

  public void setZoomControlsEnabled(boolean enabled) {
    zoomControlsEnabled = enabled;
  }

  public boolean isScaleControlsEnabled() {
    return scaleControlsEnabled;
  }

  public void setScaleControlsEnabled(boolean enabled) {
    scaleControlsEnabled = enabled;
  }
}
