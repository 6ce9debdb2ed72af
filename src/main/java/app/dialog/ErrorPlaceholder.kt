/*
 * Draws a full-width strip on an elevated Surface, rounding only its bottom corners, and layers
 * three children in one Box: an optional icon button at the start edge, a centered title and
 * caller content at the end edge. The content lambda is handed a Modifier already aligned and
 * padded, so it must apply that Modifier to land there.
 */
package app.dialog

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import app.compose.stringResource
import app.resources.DimenIds as DimenResources
import app.theme2.ThemeLocals

@Composable
fun Placeholder(
    @StringRes textId: Int,
    @DrawableRes iconId: Int? = null,
    onClick: () -> Unit = {},
    content: @Composable (Modifier) -> Unit = {},
    elevation: Dp = dimensionResource(id = DimenResources.placeholderElevation)
) {
    // The same radius goes to both bottom corners, while the top corners stay square.
    val shape = dimensionResource(id = DimenResources.placeholderCornerRadius)
    Surface(
        shape = RoundedCornerShape(bottomEnd = shape, bottomStart = shape),
        elevation = elevation
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = ThemeLocals.colors.background),
            contentAlignment = Alignment.TopStart
        ) {
            // onClick reaches only this button, so without an iconId the click handler has no
            // effect.
            if (iconId != null) {
                IconSurfaceButton(
                    modifier = Modifier.align(Alignment.CenterStart),
                    iconRes = iconId,
                    onClickListener = onClick
                )
            }
            Text(
                text = stringResource(id = textId),
                modifier = Modifier.align(Alignment.Center),
                textAlign = TextAlign.Center,
                style = ThemeLocals.typography.title
            )
            // Placement is passed in as a Modifier, so content that ignores it falls back to the
            // Box's TopStart alignment.
            content(
                Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = ThemeLocals.dimens.horizontalPadding)
            )
        }
    }
}
