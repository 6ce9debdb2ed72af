// Stands in for androidx.compose.runtime:runtime-rxjava3 (not served by the registry):
// subscribeAsState turns a Single or an Observable into Compose State (its latest value), subscribed while the call stays in the
// composition and disposed when it leaves; an error goes to RxJavaPlugins, as the library does.
package androidx.compose.runtime.rxjava3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable

@Composable
fun <R, T : R & Any> Single<T>.subscribeAsState(initial: R): State<R> =
    asState(this, initial) { onValue -> subscribe { value -> onValue(value) } }

@Composable
fun <R, T : R & Any> Observable<T>.subscribeAsState(initial: R): State<R> =
    asState(this, initial) { onValue -> subscribe { value -> onValue(value) } }

@Composable
private fun <R, T : R & Any> asState(source: Any, initial: R, subscribe: ((T) -> Unit) -> Disposable): State<R> {
    val state = remember { mutableStateOf(initial) }
    DisposableEffect(source) {
        val disposable = subscribe { value -> state.value = value }
        onDispose { disposable.dispose() }
    }
    return state
}
