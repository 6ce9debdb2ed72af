package colors

import androidx.compose.ui.graphics.Color

/**
 * The theme's colours that composables read through ThemeLocals.colors; app.colors.ThemeColorSets
 * builds the light and the dark set.
 */
class AppColors(
    val primary: Color,
    val toolbar: Color,
    val background: Color,
    val backgroundHighlighted: Color,
    val surface: Color,
    val surfaceBackground: Color,
    val listBackground: Color,
    val divider: Color,
    val primaryText: Color,
    val secondaryText: Color,
    val hintText: Color,
    val iconTint: Color,
)
