// Stand-in for the AMap maps SDK's MapView (not served here; a renderer): a plain view that
// shows the map type as its ground colour and each marker's picture where it lies from the
// camera's target, and takes the lifecycle calls that the real view needs.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Marker;

public class MapView extends FrameLayout {
  private final AMap map = new AMap(this);

  public MapView(Context context) {
    this(context, null);
  }

  public MapView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setWillNotDraw(false);
  }

  public AMap getMap() {
    return map;
  }

  /**
   * These lifecycle calls do nothing in this stub; AMap's MapView needs them to create, resume,
   * pause and save its map.
   */
  public void onCreate(Bundle savedInstanceState) {
  }

  public void onResume() {
  }

  public void onPause() {
  }

  public void onSaveInstanceState(Bundle outState) {
  }

  public void onDestroy() {
    map.clear();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    switch (map.getMapType()) {
      case AMap.MAP_TYPE_SATELLITE:
        canvas.drawColor(Color.rgb(0x55, 0x6B, 0x2F));
        break;
      case AMap.MAP_TYPE_NIGHT:
        canvas.drawColor(Color.rgb(0x26, 0x32, 0x38));
        break;
      default:
        canvas.drawColor(Color.rgb(0xE8, 0xF0, 0xD8));
    }
    CameraPosition camera = map.getCameraPosition();
    // Pixels per degree double with each zoom level, as on a web map.
    double scale = 256 * Math.pow(2, camera.zoom) / 360;
    for (Marker marker : map.getMapScreenMarkers()) {
      if (marker.getIcon() == null || marker.getPosition() == null) {
        continue;
      }
      Bitmap icon = marker.getIcon().getBitmap();
      float x = (float) (getWidth() / 2f
          + (marker.getPosition().longitude - camera.target.longitude) * scale);
      float y = (float) (getHeight() / 2f
          - (marker.getPosition().latitude - camera.target.latitude) * scale);
      canvas.drawBitmap(icon, x - icon.getWidth() / 2f, y - icon.getHeight() / 2f, null);
    }
  }
}
