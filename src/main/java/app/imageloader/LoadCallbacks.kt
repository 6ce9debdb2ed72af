/*
 * Carries the two handlers that the loadImage listener invokes on success or failure.
 */
package app.imageloader

import android.graphics.Bitmap

class LoadCallbacks(
    val onResourceReady: (bitmap: Bitmap) -> Unit,
    val onLoadFailed: (errorMessage: String) -> Unit,
)
