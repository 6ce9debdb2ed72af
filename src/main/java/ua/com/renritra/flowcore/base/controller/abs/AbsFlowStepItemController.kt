/*
 * Base for step-item controllers. It holds the step item and asks subclasses for the item view. It
 * collects Rx disposables in one CompositeDisposable. That composite is cleared when the view is
 * destroyed, when the step completes, or when a subclass stops subscriptions.
 */
package ua.com.renritra.flowcore.base.controller.abs

import android.content.Context
import android.view.View

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import ua.com.renritra.flowcore.stepitems.FlowStepItem
import ua.com.renritra.util.EvrivelLogger

/**
 * Define the UI of [stepItem]
 * Managing all related subscriptions and their termination
 */
abstract class AbsFlowStepItemController(@Suppress("MemberVisibilityCanBePrivate") val stepItem: FlowStepItem) {

    /**
     * clear() disposes the members but leaves the composite usable, so new subscriptions can still
     * be added after a stop.
     */
    private val subscribers: CompositeDisposable = CompositeDisposable()

    protected fun Disposable.addToSubscribers() {
        subscribers.add(this)
    }

    /**
     * JvmName avoids a JVM signature clash with the extension above, which also compiles to a
     * method taking one Disposable.
     */
    @JvmName("addSubscriber")
    protected fun addToSubscribers(disposable: Disposable) {
        subscribers.add(disposable)
    }

    fun onDestroyView() {
        stopAllSubscriptions()
    }

    /**
     * Overrides that skip the super call leave subscriptions active.
     */
    open fun onStepComplete() {
        stopAllSubscriptions()
    }

    protected fun stopAllSubscriptions() {
        subscribers.clear()
        EvrivelLogger.log("Clear all subscriptions!")
    }

    abstract fun getItemView(context: Context): View
}
