/*
 * Returns one fixed text style: the theme's primary text color, 24 sp, normal weight and
 * sans-serif. It reads a theme local, so it must be called during composition.
 */
package app.typography

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme2.ThemeLocals

@Composable
internal fun Typography.toTextStyle(): TextStyle {
    return TextStyle(
        color = ThemeLocals.colors.primaryText,
        fontSize = 24.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamily.SansSerif,
    )
}
