// Stands in for Google Play services Maps' BitmapDescriptor (com.google.android.gms.maps.model),
// which no registry here serves: a marker image, by resource or bitmap.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    final int resourceId;
    final Bitmap bitmap;

    BitmapDescriptor(int resourceId, Bitmap bitmap) {
        this.resourceId = resourceId;
        this.bitmap = bitmap;
    }
}
