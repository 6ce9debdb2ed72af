package dimens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The theme's spacings that composables read through ThemeLocals.dimens; app.dimensions
 * .ThemeDimensions is the set the theme provides.
 */
open class AppDimens(
    val padding: Dp = 16.dp,
    val horizontalPadding: Dp = 16.dp,
)
