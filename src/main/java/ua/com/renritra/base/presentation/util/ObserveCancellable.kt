package ua.com.renritra.base.presentation.util

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Cancellable

/**
 * Subscribes the callback to the stream on the main thread; cancelling the result disposes the
 * subscription.
 */
fun <T : Any> observeCancellable(observable: Observable<T>, callback: (T) -> Unit): Cancellable {
    val disposable = observable
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(callback)
    return Cancellable { disposable.dispose() }
}
