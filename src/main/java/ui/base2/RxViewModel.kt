/*
 * Base ViewModel that collects RxJava subscriptions in one CompositeDisposable, disposed when the
 * ViewModel is cleared, and sends errors to the subclass's ErrorReporter through onError.
 */
package ui.base2

import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.functions.Consumer
import app.error2.ErrorReporter
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

@Suppress("MemberVisibilityCanBePrivate")
abstract class RxViewModel : ViewModel() {

    abstract val errorReporter: ErrorReporter

    protected val disposables = CompositeDisposable()
    protected val errorConsumer = Consumer<Throwable> { e -> onError(e) }

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    /**
     * Returns the same disposable after adding it, so a subscribe call can be chained and still be
     * disposed in onCleared.
     */
    protected fun <T : Disposable> T.addDisposable() = this.apply { disposables.add(this) }

    protected fun onError(e: Throwable) = errorReporter.logError(e)

    protected fun defaultHandleException(e: Throwable) = onError(e)

}
