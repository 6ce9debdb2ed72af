/*
 * Collects RxJava 2 extension helpers: scheduler shortcuts that subscribe on the io or computation
 * pool and observe on the Android main thread, mappers that turn any stream into DataUpdateEvent
 * or Boolean signals, typed accessors for the DataWrapper merge functions, and small subscription
 * conveniences. The helpers return a stream or the Disposable itself, so they can be chained.
 */
package ua.com.renritra.util.rx

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import resource.DataWrapper
import ua.com.renritra.models.DataUpdateEvent

/**
 * Returns the receiver itself, so registering with the composite can sit at the end of a subscribe
 * chain.
 */
fun Disposable.addTo(compositeDisposable: CompositeDisposable): Disposable {
    compositeDisposable.add(this)
    return this
}

/**
 * When condition is false the source is returned untouched and mapper is never invoked.
 */
fun <T> Observable<T>.convertByCondition(
        condition: Boolean,
        mapper: (Observable<T>) -> Observable<T>): Observable<T> {
    if (condition) {
        return mapper(this)
    }
    return this
}

fun <T> Observable<T>.convertToUpdateEventObservable(): Observable<DataUpdateEvent> {
    return this.map(UpdateEventFactory)
}

fun <T> Observable<T>.doOnComputationSubscribeOnMain(): Observable<T> {
    return subscribeOn(Schedulers.computation())
        .observeOn(AndroidSchedulers.mainThread())
}

fun <T> Observable<T>.doOnIOSubscribe(): Observable<T> {
    return subscribeOn(Schedulers.io())
}

fun <T> Observable<T>.doOnIOSubscribeOnMain(): Observable<T> {
    return subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}

fun <T> Single<T>.doOnIOSubscribe(): Single<T> {
    return subscribeOn(Schedulers.io())
}

fun Completable.doOnIOSubscribe(): Completable {
    return subscribeOn(Schedulers.io())
}

fun <T> Single<T>.doOnIOSubscribeOnMain(): Single<T> {
    return subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}

/**
 * If building the scheduled chain throws, the catch returns the receiver without schedulers, so it
 * then runs on whatever thread subscribes.
 */
fun <T> Single<T>.doOnIOSubscribeOnMainTestable(): Single<T> {
    return try {
        this.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    } catch (ex: Throwable) {
        this
    }
}

fun Completable.doOnIOSubscribeOnMainTestable(): Completable {
    return try {
        subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    } catch (ex: Throwable) {
        this
    }
}

fun Completable.doOnIOSubscribeOnMain(): Completable {
    return subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}

fun <T> Maybe<T>.doOnIOSubscribeOnMain(): Maybe<T> {
    return subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}

/**
 * Runs single on each upstream value, pairs the original value with the inner result through
 * PairWithValue, then hands both to combiner; an error from either stage ends the Single.
 */
fun <T, T2, R> Single<T>.flatMapPair(
        single: (T) -> Single<T2>,
        combiner: (T, T2) -> R
): Single<R> {
    return this.flatMap { t -> single(t).map(PairWithValue<T, T2>(t)) }
        .map { pair: Pair<T, T2> -> combiner(pair.first, pair.second) }
}

/**
 * Unchecked cast of the shared Any?-typed merger; generics are erased at runtime, so the same
 * object serves every T.
 */
fun <T> mergeDataWrapperListWithListBiFunction(): BiFunction<List<T>, DataWrapper<List<T>>, List<T>> {
    return DataWrapperListMerger as BiFunction<List<T>, DataWrapper<List<T>>, List<T>>
}

fun <T> mergeDataWrapperWithListBiFunction(): BiFunction<List<T>, DataWrapper<T>, List<T>> {
    return DataWrapperItemMerger as BiFunction<List<T>, DataWrapper<T>, List<T>>
}

/**
 * Every upstream item becomes the fixed value; the items themselves are discarded.
 */
fun <T> Observable<T>.toBoolUpdateEventObs(value: Boolean): Observable<Boolean> {
    return map { value }
}

fun <T> Observable<T>.toDataUpdateEventObs(): Observable<DataUpdateEvent> {
    return this.map(ToDataUpdateEventFunction)
}

/**
 * Each item of the other stream becomes a new DataUpdateEvent and is merged into this stream.
 */
fun <T> Observable<DataUpdateEvent>.mergeWithAnother(observable: Observable<T>): Observable<DataUpdateEvent> {
    return this.mergeWith(observable.toDataUpdateEventObs())
}

/**
 * Same as subscribe(onSuccess, onError), with the arguments swapped so the error handler comes
 * first.
 */
fun <T> Single<T>.subscribeRevert(
        onError: Consumer<in Throwable>,
        onSuccess: Consumer<T>
): Disposable {
    return subscribe(onSuccess, onError)
}
