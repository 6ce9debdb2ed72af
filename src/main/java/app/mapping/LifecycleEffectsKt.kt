/*
 * Lets a composable react to lifecycle events of the current LifecycleOwner. OnLifecycleEvents
 * maps each event to one of six optional callbacks and hands that mapping to LifecycleEventEffect.
 * LifecycleEventEffect registers a LifecycleEventObserver inside a DisposableEffect and returns a
 * LifecycleObserverDisposable. As a result, the observer is removed when the composable leaves
 * composition or the owner changes.
 */
package app.mapping

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

@Composable
private fun LifecycleEventEffect(
    onEvent: (Lifecycle.Event) -> Unit,
) {
    // Latest callback and owner, so the observer does not capture stale values
    val currentOnEvent = rememberUpdatedState(onEvent)
    val lifecycleOwner = rememberUpdatedState(LocalLifecycleOwner.current)
    // Keying on the owner tears down and re-registers the observer when a different owner is
    // provided, while a new onEvent alone does not restart the effect.
    DisposableEffect(lifecycleOwner.value) {
        val lifecycle = lifecycleOwner.value.lifecycle
        val observer = LifecycleEventObserver { _, event -> currentOnEvent.value(event) }
        // Adding an observer to a lifecycle that is already past its initial state replays the
        // missed events, so a screen entering composition while resumed still receives ON_CREATE,
        // ON_START and ON_RESUME.
        lifecycle.addObserver(observer)
        return@DisposableEffect LifecycleObserverDisposable(lifecycle, observer)
    }
}

@Composable
fun OnLifecycleEvents(
    onCreate: () -> Unit = NoOpAction1,
    onStart: () -> Unit = NoOpAction2,
    onResume: () -> Unit = NoOpAction3,
    onPause: () -> Unit = NoOpAction4,
    onStop: () -> Unit = NoOpAction5,
    onDestroy: () -> Unit = NoOpAction6,
) = LifecycleEventEffect { event ->
    when (event) {
        Lifecycle.Event.ON_CREATE -> onCreate()
        Lifecycle.Event.ON_START -> onStart()
        Lifecycle.Event.ON_RESUME -> onResume()
        Lifecycle.Event.ON_PAUSE -> onPause()
        Lifecycle.Event.ON_STOP -> onStop()
        Lifecycle.Event.ON_DESTROY -> onDestroy()
        else -> Unit
    }
}
