package app.ui.ext

import androidx.annotation.ColorRes
import ua.com.renritra.R

/**
 * The text and icon colour of a cell by its state: the main text colour when highlighted, the hint
 * colour otherwise.
 */
object ColorStateHelper {
    @ColorRes
    fun colorRes(highlighted: Boolean): Int = if (highlighted) R.color.uk_text else R.color.uk_hint
}
