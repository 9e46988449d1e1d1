// Stand-in for the AMap maps SDK (not served here; a renderer): makes marker pictures.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {
  private BitmapDescriptorFactory() {
  }

  public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
    return bitmap == null ? null : new BitmapDescriptor(bitmap);
  }
}
