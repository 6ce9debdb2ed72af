/*
 * Describes one destination entry by type, string resource and drawable resource. Because tag is a
 * var that is also a constructor property, changing it changes equals and hashCode.
 */
package ua.com.renritra.uicomponents.contract.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class DestinationPlaceItem(
        val type: Int,
        @StringRes
        val textStrId: Int,
        @DrawableRes
        val iconResId: Int,
        var tag: Any? = null,
        val empty: Boolean = false) {

    /**
     * Values meant for type; nothing in the class checks that type is one of them.
     */
    companion object {
            const val DESTINATION_PLACE_ITEM_SEARCH = 1
            const val DESTINATION_PLACE_ITEM_HOME = 2
            const val DESTINATION_PLACE_ITEM_WORK = 3
    }
}
