/*
 * Subclasses start their streams in subscribe and register each with addDisposable. clear disposes
 * all of them and keeps the holder reusable.
 */
package ui.base

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

abstract class SubscriptionHolder {
    abstract fun subscribe(onError: ((Throwable) -> Unit)? = null)

    private val disposables = CompositeDisposable()

    protected fun Disposable.addDisposable() {
        disposables.add(this)
    }

    fun clear() {
        clearDisposables()
    }

    protected fun clearDisposables() {
        disposables.clear()
    }
}
