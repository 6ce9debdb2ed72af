/*
 * Undoes a lifecycle registration: when Compose disposes the effect, the observer given at
 * construction is removed from its lifecycle.
 */
package app.mapping

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

class LifecycleObserverDisposable(
    private val lifecycle: Lifecycle,
    private val observer: LifecycleEventObserver,
) : DisposableEffectResult {

    override fun dispose() = lifecycle.removeObserver(observer)

}
