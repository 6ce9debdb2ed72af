package theme

import androidx.annotation.ColorRes
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.SwitchColors
import androidx.compose.material.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import app.di2.ColorResources as ColorIds
import app.theme2.ThemeLocals
import app.typography.Typography
import colors.AppColors

/**
 * The theme's values as the delivery info cards and sheets read them (AppTheme.colors, .typography,
 * .buttons, .switchColors): the current theme's colours (ThemeLocals) and the app's text styles
 * (app.typography.Typography).
 */
object AppTheme {

    val colors: AppColors
        @Composable @ReadOnlyComposable get() = ThemeLocals.colors

    val typography = TextStyles

    val buttons = Buttons

    val buttonColors: ButtonColors
        @Composable get() = Buttons.colors

    val switchColors = Switches

    object TextStyles {
        val displayLarge: TextStyle @Composable get() = Typography.displayLarge()
        val headlineMedium: TextStyle @Composable get() = Typography.headlineMedium()
        val titleLarge: TextStyle @Composable get() = Typography.titleLarge()
        val titleSmall: TextStyle @Composable get() = Typography.titleSmall()
        val bodyLarge: TextStyle @Composable get() = Typography.bodyLarge()
        val bodyEmphasis: TextStyle @Composable get() = Typography.bodyEmphasis()

        /** The title style in the given colour. */
        @Composable
        fun titleStyle(@ColorRes color: Int): TextStyle = Typography.titleLarge().copy(color = colorResource(color))
    }

    object Buttons {
        /** The app's button colours, as ActionButton takes them by default. */
        val colors: ButtonColors
            @Composable get() = ButtonDefaults.buttonColors(
                backgroundColor = colorResource(ColorIds.buttonBackground),
                contentColor = colorResource(ColorIds.buttonContent),
                disabledBackgroundColor = colorResource(ColorIds.buttonDisabledBackground),
                disabledContentColor = colorResource(ColorIds.buttonDisabledContent)
            )

        val buttonColors: ButtonColors
            @Composable get() = colors

        @Composable
        fun primaryColors(): ButtonColors = colors
    }

    object Switches {
        /** The switch in the theme's accent colour. */
        @Composable
        fun standard(): SwitchColors = SwitchDefaults.colors(checkedThumbColor = ThemeLocals.colors.primary)
    }
}
