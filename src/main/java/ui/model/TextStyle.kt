/*
 * Text appearance: size and color default to null, typeface to NORMAL.
 */
package ui.model

import androidx.annotation.ColorInt
import androidx.annotation.DimenRes

data class TextStyle(
    @DimenRes val textSize: Int? = null,
    @ColorInt val textColor: Int? = null,
    val typefaceStyle: FontStyle2 = FontStyle2.NORMAL
)
