/*
 * Provides the app's named text styles as composable functions. Each style copies one base style
 * and sets a size, and sometimes a weight or color. The base reads the theme's primary text color,
 * so every style must be obtained during composition and follows theme changes.
 */
package app.typography

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import palette.ColorPalette
import app.theme2.ThemeLocals
import typography.AppTypography

object Typography : AppTypography() {

    /**
     * The shared base uses the primary theme color, normal font style and sans-serif, and the
     * copies keep these unless they override the color.
     */
    @Composable
    private fun baseStyle(): TextStyle =
            TextStyle(
                    color = ThemeLocals.colors.primaryText,
                    fontStyle = FontStyle.Normal,
                    fontFamily = FontFamily.SansSerif
            )

    @Composable fun displayLarge(): TextStyle = baseStyle().copy(fontSize = 36.sp)

    @Composable
    fun headlineLarge(): TextStyle =
        baseStyle().copy(fontSize = 32.sp, fontWeight = FontWeight.Medium)

    @Composable
    fun headlineMedium(): TextStyle =
        baseStyle().copy(fontSize = 24.sp, fontWeight = FontWeight.Medium)

    @Composable
    fun titleLarge(): TextStyle = baseStyle().copy(fontSize = 26.sp)

    @Composable fun titleMedium(): TextStyle = baseStyle().copy(fontSize = 20.sp)

    /**
     * It has the same size as titleMedium, and only the semibold weight tells them apart.
     */
    @Composable
    fun titleSmall(): TextStyle =
        baseStyle().copy(fontSize = 20.sp, fontWeight = FontWeight.SemiBold)

    @Composable fun bodyLarge(): TextStyle = baseStyle().copy(fontSize = 16.sp)

    @Composable
    fun bodyEmphasis(): TextStyle =
        baseStyle().copy(
            fontSize = 16.sp,
            color = ThemeLocals.colors.secondaryText,
            )

    /**
     * Unlike the other styles, its muted color comes from the palette rather than the theme
     * locals.
     */
    @Composable
    fun bodyMedium(): TextStyle =
        baseStyle().copy(
            fontSize = 14.sp,
            color = ColorPalette.textMuted()
        )

    @Composable
    fun captionSmall(): TextStyle =
        baseStyle().copy(fontSize = 12.sp, color = ThemeLocals.colors.secondaryText)

}
