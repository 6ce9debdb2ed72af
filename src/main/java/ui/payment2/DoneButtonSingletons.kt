/*
 * Keeps one shared composable lambda for a Done button's content, so every caller passes the same
 * instance rather than building a new lambda each time.
 */
package ui.payment2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import ua.com.renritra.R

object DoneButtonSingletons {
    // Centered "Done" label used as a button's content.
    val doneButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.common_done),
            letterSpacing = 0.sp,
            textAlign = TextAlign.Center
        )
    }

}
