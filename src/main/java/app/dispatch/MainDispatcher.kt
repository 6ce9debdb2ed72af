/*
 * Sealed main-thread coroutine dispatcher with delay support, exposing an immediate counterpart.
 */
package app.dispatch

import coroutines.Delay
import coroutines.MainCoroutineDispatcher

sealed class MainDispatcher : MainCoroutineDispatcher(), Delay {
    abstract val immediate: MainDispatcher
}
