/*
 * Shows a decorative icon drawn in the drawable's own colors, kept as a reusable composable lambda
 * for button content.
 */
package app.ui.button

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.di2.DrawableIds

object IconContentHolder {
    /**
     * The null description makes accessibility services skip the icon, and an unspecified tint
     * leaves the drawable's colors as they are.
     */
    val iconContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(DrawableIds.q),
            contentDescription = null, /* decorative element */
            tint = Color.Unspecified
        )
    }
}
