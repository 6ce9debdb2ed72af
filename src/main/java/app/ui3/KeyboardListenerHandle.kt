/*
 * Detaches the global layout listener from the view's tree observer when the DisposableEffect that
 * returned this handle is disposed.
 */
package app.ui3

import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.runtime.DisposableEffectResult

/**
 * OnGlobalLayoutListener handle
 */
class KeyboardListenerHandle(
    private val view: View,
    private val listener: ViewTreeObserver.OnGlobalLayoutListener
): DisposableEffectResult {
    override fun dispose() = view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
}
