package app.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Cancellable
import resource.Resource
import ua.com.renritra.base.presentation.model.StateData
import ua.com.renritra.util.LiveDataEvent

/**
 * Unlike the variants below, the callback is applied even to a null value. The returned handle
 * removes the observer early.
 */
fun <T> Fragment.observe(liveData: LiveData<T>, callback: T.() -> Unit): Cancellable {
    val observer: Observer<T> = Observer { value -> value.apply(callback) }
    liveData.observe(this, observer)

    return Cancellable { liveData.removeObserver(observer) }
}

fun <T> AppCompatActivity.observer(liveData: LiveData<T>, callback: T.() -> Unit): Cancellable {
    val observer = Observer<T> { value -> value?.apply(callback) }
    liveData.observe(this, observer)

    return Cancellable { liveData.removeObserver(observer) }
}

fun <T> Fragment.observerFragment(liveData: LiveData<T>, callback: T.() -> Unit): Cancellable {
    val observer = Observer<T> { value -> value?.apply(callback) }
    liveData.observe(this, observer)

    return Cancellable { liveData.removeObserver(observer) }
}

/**
 * Results are posted, so subscribing on a background thread is fine, but quick successive results
 * can collapse into the last one.
 */
/** Shimmers the view while the resource loads. */
fun ua.com.renritra.uicomponents.views.ShimmerView.bind(resource: Resource<*>) {
    if (resource is Resource.Loading) startShimmering() else stopShimmering()
}

fun <T : Any> Single<T>.bind(mutableLiveData: MutableLiveData<Resource<T>>): Disposable {
    return subscribe(
        { success ->
            mutableLiveData.postValue(Resource.Success(success))
        },
        { error ->
            mutableLiveData.postValue(Resource.Error(error))
        }
    )
}

fun <T : Any> Single<T>.groupBind(mutableLiveData: MutableLiveData<StateData<T>>): Disposable {
    return subscribe(
        { success ->
            mutableLiveData.postValue(StateData.Success(success))
        },
        { error ->
            mutableLiveData.postValue(StateData.Error(error))
        }
    )
}

/**
 * Wraps the value so EventObserver consumes it once.
 */
fun <T> MutableLiveData<LiveDataEvent<T>>.postEvent(value: T) {
    postValue(LiveDataEvent(value))
}

/**
 * Observes for the fragment's own lifetime (not its view's, so it may be called from onCreate, as
 * SettingsFragment does) and skips null values. The returned handle removes the observer early.
 */
fun <T> Fragment.observeNonNullInFragment(liveData: LiveData<T>, callback: (T) -> Unit): Cancellable {
    val observer = Observer<T> { value -> value?.let(callback) }
    liveData.observe(this, observer)
    return Cancellable { liveData.removeObserver(observer) }
}

/**
 * Observes for the activity's lifetime and skips null values. The returned handle removes the
 * observer early.
 */
fun <T> AppCompatActivity.observeNonNullInActivity(liveData: LiveData<T>, callback: (T) -> Unit): Cancellable {
    val observer = Observer<T> { value -> value?.let(callback) }
    liveData.observe(this, observer)
    return Cancellable { liveData.removeObserver(observer) }
}

/**
 * Observes for the fragment's view lifetime; null values are delivered too.
 */
fun <T> Fragment.observeInFragment(liveData: LiveData<T>, callback: (T) -> Unit): Cancellable {
    val observer = Observer<T> { value -> callback(value) }
    liveData.observe(viewLifecycleOwner, observer)
    return Cancellable { liveData.removeObserver(observer) }
}
