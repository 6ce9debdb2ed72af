/*
 * RxJava 3 helpers grouped here. Scheduler shortcuts run upstream work on the io or computation
 * pool and deliver results on the Android main thread. A flatMap variant keeps the source value
 * alongside the inner result. Disposables can be registered inline, and operators can be applied
 * conditionally. Reducer factories, for use with scan or reduce, build lists without changing the
 * previous accumulator.
 */
package app.util3

import app.util.isNullOrEmpty
import app.util.toArrayList
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Observable
import resource.DataWrapper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Subscription work runs on the computation pool, while downstream callbacks arrive on the main
 * thread.
 */
fun <T : Any> Observable<T>.observeOnMainComputation(): Observable<T> = subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
fun Completable.ioToMainCompletable(): Completable = subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
fun <T : Any> Observable<T>.ioToMainFlowable(): Observable<T> = subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
fun <T : Any> Single<T>.ioToMainSingle(): Single<T> = subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

// Falls back to the original completable if the schedulers cannot be applied.
fun Completable.ioToMainCompletableOrSelf(): Completable = try {
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
} catch (e: Throwable) {
    this
}

/**
 * Example: if the source emits 5 and the inner Single for 5 emits "a", the result emits
 * combiner(5, "a").
 */
fun <T : Any, T2 : Any, R : Any> Single<T>.flatMapZipWith(single: (T) -> Single<T2>, combiner: (T, T2) -> R): Single<R> {
    return flatMap { v -> single(v).map { t2 -> pairOf(v, t2) } }
        .map { (t, t2): Pair<T, T2> -> combiner(t, t2) }
}

private fun <A, B> pairOf(first: A, second: B): Pair<A, B> = first to second

/**
 * When the wrapper holds no data, the same list is returned. Otherwise a copy with the item
 * appended is returned, so earlier accumulator values stay unchanged.
 */
private fun <T> addNotification(notifications: List<T>, notification: DataWrapper<T>): List<T> {
    var updatedNotifications = notifications
    notification.data?.let {
        val copy = notifications.toArrayList()
        updatedNotifications = copy
        copy.add(it)
    }
    return updatedNotifications
}

private fun <T> addAllNotifications(notifications: List<T>, next: List<T>): List<T> {
    var updatedNotifications = notifications
    if (!next.isNullOrEmpty()) {
        val copy = notifications.toArrayList()
        updatedNotifications = copy
        copy.addAll(next)
    }
    return updatedNotifications
}

/**
 * Returns the receiver so registration can end a subscribe chain.
 */
fun Disposable.addToComposite(compositeDisposable: CompositeDisposable): Disposable {
    compositeDisposable.add(this)
    return this
}

/**
 * The mapper runs once, when the chain is assembled, not for each emission.
 */
fun <T : Any> Observable<T>.mapIf(predicate: Boolean, mapper: (Observable<T>) -> Observable<T>): Observable<T> =
    if (predicate) mapper(this) else this

fun <T> addNotificationReducer(): BiFunction<List<T>, DataWrapper<T>, List<T>> =
    BiFunction { notifications, notification -> addNotification(notifications, notification) }

fun <T> addAllNotificationsReducer(): BiFunction<List<T>, List<T>, List<T>> =
    BiFunction { notifications, next -> addAllNotifications(notifications, next) }

/**
 * Every emission is replaced by the same constant.
 */
fun <T : Any> Observable<T>.mapToBoolean(boolean: Boolean): Observable<Boolean> = map { boolean }
