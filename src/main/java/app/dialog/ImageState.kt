/*
 * Load status for an image: Empty until a Bitmap is Loaded.
 */
package app.dialog

import android.graphics.Bitmap

sealed class ImageState {

    class Loaded(val bitmap: Bitmap) : ImageState()

    object Empty : ImageState()
}
