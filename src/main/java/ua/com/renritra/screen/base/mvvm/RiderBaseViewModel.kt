package ua.com.renritra.screen.base.mvvm

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import ui.base2.RxViewModel
import app.ui.CrashlyticsLogger
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

@StabilityInferred(parameters = 0)
abstract class RiderBaseViewModel : RxViewModel(), LifecycleObserver {
    private val subscriptions = CompositeDisposable()

    // Tracks the receiver so it is cleared when the lifecycle stops.
    protected fun Disposable.addDisposable2(): Disposable {
        subscriptions.add(this)
        return this
    }

    // The form the view models call: the disposable joins the group that onCleared disposes.
    protected fun addDisposable(disposable: Disposable) {
        disposable.addDisposable()
    }

    // The core use cases are RxJava 2: their subscriptions are held apart and disposed with the view
    // model.
    private val coreSubscriptions = io.reactivex.disposables.CompositeDisposable()

    protected fun addDisposable(disposable: io.reactivex.disposables.Disposable) {
        coreSubscriptions.add(disposable)
    }

    override fun onCleared() {
        coreSubscriptions.dispose()
        super.onCleared()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStopped() {
        // Clearing on every stop ends the tracked subscriptions while the group stays usable for
        // ones started after the next start.
        subscriptions.clear()
    }

    override val errorReporter get() = CrashlyticsLogger
}
