/*
 * Base for order step items that build their own View and tie Rx subscriptions to the item. clear
 * disposes every registered subscription and leaves the container usable for new ones.
 */
package ui.base

import android.content.Context
import android.view.View
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import steps.OrderItemType

abstract class StepItemView(val stepItem: OrderItemType) {

    abstract fun createView(context: Context): View

    private val disposables = CompositeDisposable()

    protected fun Disposable.addDisposable() {
        disposables.add(this)
    }

    /**
     * The JVM name keeps this from clashing with the extension above, which compiles to the same
     * signature.
     */
    @JvmName("addDisposableOf")
    protected fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    fun clear() {
        clearDisposables()
    }

    /**
     * Disposes all added subscriptions.
     */
    protected fun clearDisposables() {
        disposables.clear()
    }
}
