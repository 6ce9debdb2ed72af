/*
 * Draws a surface with rounded top corners and an offset shadow that holds an action button, whose
 * colors and clicks depend on both the enabled flag and the cost resource's state. The button is
 * active only when enabled is true and the resource is Success2. While the resource is Loading, a
 * shimmer placeholder is drawn over it.
 */
package app.ui.button

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import app.address.Resource
import app.delivery2.DeliveryUIOrderCost
import app.resources.DimenIds
import app.ui2.ActionButton
import app.ui3.drawOffsetShadow
import app.ui3.shimmer
import theme.AppTheme

@Composable
fun TextButton(
    text: String,
    enabled: Boolean = true,
    resource: Resource<DeliveryUIOrderCost>,
    onClickListener: () -> Unit
) {
    // Only the top corners are rounded, both by the same dimension, and the bottom corners stay
    // square.
    val shape =
        RoundedCornerShape(
            topStart = dimensionResource(id = DimenIds.q),
            topEnd = dimensionResource(
                id = DimenIds.q,
            )
        )

    Surface(
        modifier = Modifier.drawOffsetShadow(dimensionResource(id = DimenIds.q)),
        shape = shape,
        color = AppTheme.colors.surface
    ) {
        // Later children draw on top, so the shimmer covers the button.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            contentAlignment = Alignment.TopStart
        ) {
            // Shared by the button and the loading placeholder drawn over it
            val buttonModifier = Modifier.padding(dimensionResource(DimenIds.l))
            // Colors and the click guard test the same condition: enabled with a Loading resource
            // gets disabled colors, and taps run nothing.
            ActionButton(
                text = text,
                modifier = buttonModifier,
                colors = if (enabled && resource is Resource.Success2) AppTheme.buttons.enabledButtonColors else AppTheme.buttons.disabledButtonColors,
                onClickListener = { if (enabled && resource is Resource.Success2) onClickListener() }
            )
            if (resource is Resource.Loading) {
                // With the shared padding plus full width and a fixed height, the placeholder
                // lines up over the button's area.
                shimmer(
                    buttonModifier.fillMaxWidth()
                        .height(height = dimensionResource(DimenIds.x))
                        .clip(RoundedCornerShape(dimensionResource(DimenIds.D)))
                )
            }
        }
    }
}
