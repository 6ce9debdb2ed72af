/*
 * A closed set of row kinds for the option details list; OptionsAdapter maps each subclass to its
 * own view type and holder.
 */
package orderoptions.ui

import androidx.annotation.DrawableRes

sealed class OptionItem {

    data class Text(val text: CharSequence) : OptionItem()

    data class Image(@DrawableRes val resource: Int) : OptionItem()

    data class GrayedText(val text: CharSequence) : OptionItem()

    data class IconText(
        @DrawableRes val icon: Int,
        val text: String
    ) : OptionItem()
}
