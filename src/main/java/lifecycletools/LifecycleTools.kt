package lifecycletools

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Cancellable

/** An observer that skips null values. */
interface NonNullObserver<T> : Observer<T> {
    fun onNonNullChanged(value: T)

    override fun onChanged(value: T) {
        if (value != null) onNonNullChanged(value)
    }
}

/**
 * Delivers the observable's items on the main thread until the owner is destroyed or the returned
 * Cancellable is cancelled.
 */
fun <T : Any> LifecycleOwner.subscribeWithLifecycle(observable: Observable<T>, onNext: (T) -> Unit): Cancellable {
    val disposable = observable.observeOn(AndroidSchedulers.mainThread()).subscribe { onNext(it) }
    val observer = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) disposable.dispose()
    }
    lifecycle.addObserver(observer)
    return Cancellable {
        disposable.dispose()
        lifecycle.removeObserver(observer)
    }
}
