/*
 * Two themed button composables for dialogs. IconSurfaceButton wraps an IconButton in a fixed-size
 * rounded Surface; its padding, size, corner radius and colors come from theme locals and
 * dimension resources. TextSurfaceButton makes the whole Surface clickable and draws a padded
 * string resource over a colored Box.
 */
package app.dialog

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import palette.ColorPalette
import app.compose.stringResource
import app.resources.DimenIds as DimenResources
import app.di2.DrawableIds
import app.theme2.ThemeLocals

@Composable
fun IconSurfaceButton(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int = DrawableIds.defaultIcon,
    onClickListener: () -> Unit
) {
    // Padding comes before size in the chain, so the button's footprint is the icon button size
    // plus twice the theme padding on each axis. The Surface clips the IconButton ripple to the
    // rounded corners.
    Surface(
        modifier = modifier
            .padding(ThemeLocals.dimens.padding)
            .size(
                dimensionResource(
                    id = DimenResources.iconButtonSize
                )
            ),
        shape = RoundedCornerShape(dimensionResource(id = DimenResources.iconButtonCornerRadius)),
        color = ThemeLocals.colors.surfaceBackground
    ) {
        IconButton(
            onClick = onClickListener
        ) {
            // The empty contentDescription gives the icon no spoken label.
            Icon(
                painter = painterResource(iconRes),
                contentDescription = "",
                tint = ThemeLocals.colors.iconTint
            )
        }
    }
}

/**
 * The opt-in is needed because the Surface overload that takes onClick is experimental in Compose
 * Material.
 */
@ExperimentalMaterialApi
@Composable
fun TextSurfaceButton(
    modifier: Modifier = Modifier,
    @StringRes stringRes: Int,
    style: TextStyle = ThemeLocals.typography.buttonText,
    onClickListener: () -> Unit,
    color: Color = ColorPalette.buttonBackground,
    shape: Shape = RoundedCornerShape(ThemeLocals.dimens.padding)
) {
    // The Surface handles clicks, so a tap anywhere in the shaped area, padding included, calls
    // onClickListener. No color is passed here, so the Box supplies the visible background.
    Surface(
        onClick = onClickListener,
        modifier = modifier,
        shape = shape
    ) {
        // The Surface's shape clips the Box background to the rounded outline.
        Box(modifier = Modifier.background(color)) {
            Text(
                text = stringResource(id = stringRes),
                modifier = Modifier
                    .padding(ThemeLocals.dimens.padding),
                style = style
            )
        }
    }
}
