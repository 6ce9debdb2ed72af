/*
 * Shares one empty composable lambda that ignores its Modifier and draws nothing.
 */
package app.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object LambdaHolder {
    val contentLambda: @Composable (Modifier) -> Unit = {}
}
