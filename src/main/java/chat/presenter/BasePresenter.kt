/*
 * Holds one attached view and collects Rx subscriptions so that detaching cancels them all; errors
 * go to the view or, when none is attached, to the reporter.
 */
package chat.presenter

import app.error2.ErrorReporter
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

@Suppress("PropertyName")
abstract class BasePresenter<V : BaseListener>(private val log: ErrorReporter) : ViewCallback<V> {

	private var _view: V? = null
	private val disposables = CompositeDisposable()

	val view: V?
		get() = _view

	// Passes the error to the attached view, or logs it when no view is attached
	protected val viewErrorHandler: (Throwable) -> Unit = { error ->
		val view = this.view
		if (view == null) {
			log.logError(error)
		} else {
			view.showError(error)
		}
	}

	private val logErrorHandler: (Throwable) -> Unit = { error -> log.logError(error) }

	override fun attach(view: V) {
		_view = view
	}

	override fun detach() {
		// Subscriptions are disposed before the view is dropped so none can reach it afterwards;
		// clear leaves the container usable for the next attach.
		disposables.clear()
		_view = null
	}

	protected fun Disposable.trackDisposable(): Disposable {
		disposables.add(this)
		return this
	}
}
