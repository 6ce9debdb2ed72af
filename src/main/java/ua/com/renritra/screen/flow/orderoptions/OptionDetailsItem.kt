/*
 * Closed set of content kinds for an option detail row: plain, grayed or icon-labelled text, or a
 * drawable image.
 */
package ua.com.renritra.screen.flow.orderoptions

import androidx.annotation.DrawableRes

sealed class OptionDetailsItem {
    data class Text(val text: CharSequence) : OptionDetailsItem()
    data class Image(@DrawableRes val resource: Int) : OptionDetailsItem()
    data class GrayedText(val text: CharSequence) : OptionDetailsItem()
    data class IconText(@DrawableRes val icon: Int, val text: String) : OptionDetailsItem()
}
