/*
 * Builds the two AppColors palettes as new objects on each call. The dark set swaps the light
 * set's 0xFF212121 text, icon and highlight colours for white, and it darkens the surfaces.
 */
package app.colors

import androidx.compose.ui.graphics.Color
import colors.AppColors

/**
 * The light and dark colour sets that app.theme2.Content provides; primary is the app's amber
 * (res/values/colors.xml primary) in both.
 */
object ThemeColorSets {

    /**
     * In the light set, the toolbar and surface are white, and the background and list share one
     * grey.
     */
    fun lightColors() = AppColors(
        primary = Color(0xFFFFC107),
        toolbar = Color(0xFFFFFFFF),
        background = Color(0xFFF5F5F5),
        backgroundHighlighted = Color(0xFF212121),
        surface = Color(0xFFFFFFFF),
        surfaceBackground = Color(0xFFEEEEEE),
        listBackground = Color(0xFFF5F5F5),
        divider = Color(0xFFE0E0E0),
        primaryText = Color(0xFF212121),
        secondaryText = Color(0xFF757575),
        hintText = Color(0xFF9E9E9E),
        iconTint = Color(0xFF212121),
    )

    /**
     * In the dark set, the background and list share 0xFF121212, and the surfaces are a little
     * lighter.
     */
    fun darkColors() = AppColors(
        primary = Color(0xFFFFC107),
        toolbar = Color(0xFF212121),
        background = Color(0xFF121212),
        backgroundHighlighted = Color(0xFFFFFFFF),
        surface = Color(0xFF1E1E1E),
        surfaceBackground = Color(0xFF2C2C2C),
        listBackground = Color(0xFF121212),
        divider = Color(0xFF3A3A3A),
        primaryText = Color(0xFFFFFFFF),
        secondaryText = Color(0xFFB0B0B0),
        hintText = Color(0xFF8A8A8A),
        iconTint = Color(0xFFFFFFFF),
    )
}
