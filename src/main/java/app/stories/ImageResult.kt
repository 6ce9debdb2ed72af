/*
 * Models an image load as either still loading or holding a finished Bitmap.
 */
package app.stories

import android.graphics.Bitmap

sealed class ImageResult {
    object Loading : ImageResult()
    data class Success(val bitmap: Bitmap) : ImageResult()
}
