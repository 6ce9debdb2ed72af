package ui.base2

import androidx.lifecycle.ViewModel
import d9.f_2
import app.error2.ErrorReporter
import z9.a_2
import z9.c_2

@Suppress("MemberVisibilityCanBePrivate")
abstract class RxViewModel : ViewModel() {

    abstract val errorReporter: ErrorReporter

    protected val disposables = a_2()
    /**
     * Every error passed to this consumer goes to errorReporter.
     */
    protected val errorConsumer = f_2<Throwable> { e -> onError(e) }

    override fun onCleared() {
        disposables.d()
        super.onCleared()
    }

    /**
     * Registers the receiver with disposables and returns it, so the call can end a chain.
     */
    protected fun <T : c_2> T.add() = this.apply(disposables::a)

    protected fun onError(e: Throwable) = errorReporter.logError(e)

}
