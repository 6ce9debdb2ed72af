/*
 * Holds the label for the skip-all stories button as a reusable row-scoped composable, so the
 * button builder can pass it in directly as its content slot.
 */
package app.stories

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import app.compose.stringResource
import app.text.AppTextStyles
import ua.com.renritra.R

object SkipAllButtonHolder {
    /**
     * The text color is replaced on top of the shared button text style, so the label uses the
     * uk_text color rather than the style's own color.
     */
    val content: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.skip_all_stories),
            style = AppTextStyles.buttonTextStyle()
                .copy(color = colorResource(id = R.color.uk_text))
        )
    }
}
