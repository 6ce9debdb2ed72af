package ua.com.renritra.models

import androidx.annotation.DrawableRes

/**
 * Items of the archive list: headers and messages
 */
sealed class UIArchiveItem {

    /**
     * A header row with text on its left and right.
     */
    data class UIHeader(
            val textLeft: String,
            val textRight: String
    ) : UIArchiveItem()

    /**
     * A message row with a drawable resource id for its icon and a Position for its placement.
     */
    data class UIMessage(
            @DrawableRes val icon: Int,
            val message: String,
            val position: Position
    ) : UIArchiveItem()
}
