/*
 * Tracks the on-screen keyboard height for Compose as a Dp value. rememberKeyboardState adds a
 * global layout listener to the current view. Each layout pass calls checkKeyboard, which
 * schedules updateKeyboard 400 ms later. updateKeyboard writes a new KeyboardState that recomposes
 * readers such as imeHeight. KeyboardListenerHandle removes the listener when the effect leaves
 * composition or the view changes.
 */
package app.ui3

import android.app.Activity
import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.Dp
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Height of the on-screen keyboard
 */
@Composable
fun imeHeight(): Dp =
    with (LocalDensity.current) { rememberKeyboardState().value.height.toDp() }

@Composable
private fun rememberKeyboardState(): State<KeyboardState> {
    // Starts at zero height, so imeHeight returns 0 dp until an update has run.
    val keyboardState = remember { mutableStateOf(KeyboardState(0, false, false)) }
    val view = LocalView.current
    val context = LocalContext.current
    val activity = context as? Activity
    // Keyed on view, so a new view registers the listener on its own tree observer.
    DisposableEffect(key1 = view) {
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            checkKeyboard(view, activity, keyboardState)
        }
        view.viewTreeObserver.addOnGlobalLayoutListener(listener)
        KeyboardListenerHandle(view, listener)
    }
    return keyboardState
}

@Suppress("DEPRECATION")
private fun checkKeyboard(view: View, activity: Activity?, keyboardState: MutableState<KeyboardState>) {
    val rootWindowInsets = ViewCompat.getRootWindowInsets(view)
    // Defaults to true when the view has no root insets yet.
    val insetIme = rootWindowInsets?.isVisible(WindowInsetsCompat.Type.ime()) ?: true
    // Without an Activity context nothing is posted, and the height stays zero.
    activity?.let { view.postDelayed({ updateKeyboard(it, keyboardState, insetIme) }, 400) }
}

@Suppress("DEPRECATION")
private fun updateKeyboard(
    activity: Activity,
    keyboardState: MutableState<KeyboardState>,
    insetIme: Boolean
) {
    val decorView = activity.window.decorView
    val rootWindowInsets = ViewCompat.getRootWindowInsets(decorView)
    val imeInsets = rootWindowInsets?.getInsets(WindowInsetsCompat.Type.ime())
    val navInsets = rootWindowInsets?.getInsets(WindowInsetsCompat.Type.navigationBars())
    val imeBottom = imeInsets?.bottom ?: 0
    val navBottom = navInsets?.bottom ?: 0
    // Subtracts the navigation bar inset from the keyboard inset, e.g. 900 - 120 = 780 px. With no
    // keyboard inset the height is 0 rather than a negative value.
    keyboardState.value =
        if (imeBottom > 0) { KeyboardState(imeBottom - navBottom, insetIme, true) }
        else { KeyboardState(0, insetIme, true) }
}
