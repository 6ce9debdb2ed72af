/*
 * Base presenter that holds the attached view and a set of subscriptions tied to it; detachView
 * disposes those subscriptions and then drops the view, so work registered through
 * addToViewSubscriptions stops when the view goes away.
 */
package ua.com.renritra.mvp

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import ua.com.renritra.util.EvrivelLogger

abstract class AbsPresenter<V : BaseView> : BasePresenter<V> {

    /**
     * Shows the error on the view while one is attached, otherwise only logs it.
     */
    protected val errorDefaultConsumer: (Throwable) -> Unit =
        { error -> view?.let { it.showError(error) } ?: EvrivelLogger.log(error) }
    protected val silentErrorConsumer: (Throwable) -> Unit
        get() = LogOnlyErrorConsumer

    private var attachedView: V? = null
    private val viewSubscriptions = CompositeDisposable()

    val view: V?
        get() = attachedView

    val isAttached: Boolean
        get() = attachedView != null

    override fun attachView(v: V) {
        attachedView = v
    }

    override fun detachView() {
        // clear() disposes every subscription but keeps the container usable, so subscriptions can
        // be added again after the next attachView.
        viewSubscriptions.clear()
        attachedView = null
    }

    protected fun Disposable.addToViewSubscriptions(): Disposable {
        viewSubscriptions.add(this)
        return this
    }

    protected fun addToViewSubscriptions(disposable: Disposable) {
        disposable.addToViewSubscriptions()
    }
}
