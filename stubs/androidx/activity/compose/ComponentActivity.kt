// Stands in for androidx.activity:activity-compose (not served by the registry): setContent makes a
// composition the activity's content view, reusing the ComposeView already there.
package androidx.activity.compose

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.ui.platform.ComposeView

fun ComponentActivity.setContent(parent: CompositionContext? = null, content: @Composable () -> Unit) {
    val existing = window.decorView.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as? ComposeView
    if (existing != null) {
        existing.setParentCompositionContext(parent)
        existing.setContent(content)
    } else {
        // ComponentActivity.setContentView sets the view tree's lifecycle and saved-state owners.
        setContentView(ComposeView(this).apply {
            setParentCompositionContext(parent)
            setContent(content)
        })
    }
}
