/*
 * Wraps a drawable resource id that loadImage shows as the placeholder or error image.
 */
package app.imageloader

import androidx.annotation.DrawableRes

sealed class PlaceholderSpec {
    class ResourcePlaceholder(@DrawableRes val resId: Int): PlaceholderSpec()
}
