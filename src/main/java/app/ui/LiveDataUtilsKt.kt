package app.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.address.StateData
import ba.f_2
import io.reactivex.rxjava3.core.z_2
import io.reactivex.rxjava3.disposables.Disposable
import resource.Resource

/**
 * Unlike the variants below, the callback is applied even to a null value. The returned handle
 * removes the observer early.
 */
fun <T> Fragment.observe(liveData: LiveData<T>, callback: T.() -> Unit): f_2 {
    val observer: Observer<T> = Observer { value -> value.apply(callback) }
    liveData.observe(this, observer)

    return f_2 { liveData.removeObserver(observer) }
}

fun <T> AppCompatActivity.observer(liveData: LiveData<T>, callback: T.() -> Unit): f_2 {
    val observer = Observer<T> { value -> value?.apply(callback) }
    liveData.observe(this, observer)

    return f_2 { liveData.removeObserver(observer) }
}

fun <T> Fragment.observerFragment(liveData: LiveData<T>, callback: T.() -> Unit): f_2 {
    val observer = Observer<T> { value -> value?.apply(callback) }
    liveData.observe(this, observer)

    return f_2 { liveData.removeObserver(observer) }
}

/**
 * Results are posted, so subscribing on a background thread is fine, but quick successive results
 * can collapse into the last one.
 */
fun <T> z_2<T>.bind(mutableLiveData: MutableLiveData<Resource<T>>): Disposable {
    return subscribe(
        { success ->
            mutableLiveData.postValue(Resource.Success(success))
        },
        { error ->
            mutableLiveData.postValue(Resource.Error(error))
        }
    )
}

fun <T> z_2<T>.groupBind(mutableLiveData: MutableLiveData<StateData<T>>): Disposable {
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
