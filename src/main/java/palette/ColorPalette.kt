package palette

import androidx.compose.ui.graphics.Color

/**
 * The app's fixed Compose colours, the same values as res/values/colors.xml (white, primary,
 * buttonBackground, gray_text), for composables that draw outside the theme.
 */
object ColorPalette {
    val white = Color(0xFFFFFFFF)
    val primary = Color(0xFFFFC107)
    val buttonBackground = Color(0xFFFFFFFF)

    fun textMuted(): Color = Color(0xFF757575)
}
