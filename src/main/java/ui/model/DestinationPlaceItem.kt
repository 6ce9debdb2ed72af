/*
 * Display data for a destination entry: type, label, icon, tag, empty flag.
 */
package ui.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class DestinationPlaceItem(
    val type: Int,
    @StringRes val textStrId: Int,
    @DrawableRes val iconResId: Int,
    var tag: Any? = null,
    val empty: Boolean = false
) {
    /**
     * Lets extensions be declared on DestinationPlaceItem.Companion.
     */
    companion object
}
