/*
 * Extensions that connect LiveData to Rx streams and to lifecycle-bound observers. Every emitter
 * uses postValue, so it can be called from any thread; the value reaches observers later on the
 * main thread, and several posts made before dispatch collapse to the last one. The Rx subscribers
 * map success to Resource.success and failure to Resource.error. Most observer helpers return a
 * Cancellable that removes their observer before the lifecycle ends.
 */
package ua.com.renritra.util

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Cancellable
import io.reactivex.functions.Consumer
import ua.com.renritra.domain.models.common.CompletableTask
import ua.com.renritra.domain.models.common.Resource

fun <T> MutableLiveData<Resource<T>>.emitResourceResult(result: T?) {
    postValue(Resource.success(result))
}

fun <T> MutableLiveData<T>.emitResult(result: T?) {
    postValue(result)
}

fun <T> MutableLiveData<LiveDataEvent<T>>.postEvent(event: T) {
    postValue(LiveDataEvent(event))
}

/**
 * By default the state keeps the current data, so success(list) becomes loading(list); passing
 * false gives loading(null). value is the last dispatched value, not a pending post.
 */
fun <T> MutableLiveData<Resource<T>>.startLoading(previousDataModel: Boolean = true) {
    postValue(Resource.loading(if (previousDataModel) value?.data else null))
}

/**
 * Binds to the Fragment's own lifecycle, and the callback also receives null values.
 */
fun <T> Fragment.observeLiveData(liveData: LiveData<T>, callback: (T?) -> Unit): Cancellable {
    val observer: Observer<T?> = Observer { callback(it) }
    liveData.observe(this, observer)
    return Cancellable { liveData.removeObserver(observer) }
}

/**
 * Null values are dropped, so the callback only sees non-null data.
 */
fun <T> Fragment.observeLiveDataNullSafety(liveData: LiveData<T>, callback: (T) -> Unit): Cancellable {
    val observer: Observer<T?> = Observer { it?.let(callback) }
    liveData.observe(this, observer)
    return Cancellable { liveData.removeObserver(observer) }
}

/**
 * A Maybe that completes empty posts success(null), so observers still leave the loading state.
 */
fun <T> Maybe<T>.subscribeResourceLiveData(mutableLiveData: MutableLiveData<Resource<T>>): Disposable {
    return subscribe(Consumer<T> { mutableLiveData.postValue(Resource.success(it)) },
            Consumer<Throwable> { mutableLiveData.postValue(Resource.error(it)) },
            Action { mutableLiveData.emitResourceResult(null) })
}

fun <T> Single<T>.subscribeResourceLiveData(mutableLiveData: MutableLiveData<Resource<T>>): Disposable {
    return subscribe(Consumer<T> { mutableLiveData.postValue(Resource.success(it)) },
            Consumer<Throwable> { mutableLiveData.postValue(Resource.error(it)) })
}

/**
 * Errors go to ErrorConsumer with onError, and the LiveData keeps its previous value.
 */
fun <T> Single<T>.subscribeLiveData(mutableLiveData: MutableLiveData<T>, onError: (Throwable) -> Unit): Disposable {
    return subscribe(Consumer<T> { mutableLiveData.postValue(it) }, ErrorConsumer(onError))
}

fun <T> MutableLiveData<Resource<T>>.emitError(e: Throwable) {
    postValue(Resource.error(e, null))
}

fun MutableLiveData<CompletableTask>.taskError(e: Throwable) {
    postValue(CompletableTask.failed(e))
}

fun MutableLiveData<CompletableTask>.taskComplete() {
    postValue(CompletableTask.complete())
}

/**
 * No Cancellable is returned, so the observer stays registered until LiveData removes it when the
 * Activity is destroyed.
 */
fun <T> AppCompatActivity.observeLiveData(liveData: LiveData<T>, callback: (T) -> Unit) {
    val observer: Observer<T> = Observer { callback(it) }
    liveData.observe(this, observer)
}

fun <T> AppCompatActivity.observeLiveDataNullSafety(liveData: LiveData<T>, callback: (T) -> Unit): Cancellable {
    val observer: Observer<T?> = Observer { if (it != null) callback(it) }
    liveData.observe(this, observer)
    return Cancellable { liveData.removeObserver(observer) }
}
