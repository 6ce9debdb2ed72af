/*
 * Supplies theme colors, typography and dimensions to composables through static composition
 * locals. Content picks dark or light colors, by default following the system setting.
 */
package app.theme2

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import app.colors.ThemeColorSets
import app.dimensions.ThemeDimensions
import app.typography.Typography

/**
 * These defaults apply to any read that has no enclosing provider.
 */
internal val colorsLocal = staticCompositionLocalOf {
    ThemeColorSets.lightColors()
}

internal val extrasLocal = staticCompositionLocalOf {
    Typography
}

internal val dimensionsLocal = staticCompositionLocalOf {
    ThemeDimensions
}

@Composable
fun Content(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    val colors = if (darkTheme) ThemeColorSets.darkColors() else ThemeColorSets.lightColors()
    val typography = Typography
    // Only colors and typography are provided here, so dimensionsLocal always keeps its default.
    CompositionLocalProvider(
        colorsLocal provides colors,
        extrasLocal provides typography
    ) {
        content()
    }
}
