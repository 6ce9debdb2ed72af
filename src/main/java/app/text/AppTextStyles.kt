package app.text

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * The app's Compose text styles by role: body text, secondary text, titles, button labels and
 * prices.
 * Colors are left to the caller (the screens copy a style with their own color).
 */
object AppTextStyles {
    fun defaultStyle(): TextStyle = TextStyle(fontSize = 16.sp)

    fun mainTextStyle(): TextStyle = TextStyle(fontSize = 16.sp)

    fun subtitleTextStyle(): TextStyle = TextStyle(fontSize = 14.sp)

    fun descriptionStyle(): TextStyle = TextStyle(fontSize = 14.sp)

    fun titleStyle(): TextStyle = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Medium)

    fun buttonTextStyle(): TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium)

    fun priceTextStyle(): TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium)

    fun emptyTitleTextStyle(): TextStyle = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Medium)
}
