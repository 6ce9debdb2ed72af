/*
 * Extension helpers subscribe a Completable, Observable or Single on a SchedulerProvider
 * background scheduler and deliver results on the Android main thread. The io variants use the io
 * scheduler, and computeOnMainObservable uses computation.
 */
package app.rx.schedulers

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.repository.SchedulerProvider
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * subscribeOn sets where subscription and upstream work run, and observeOn moves only downstream
 * callbacks to the main thread.
 */
fun Completable.ioToMainCompletable(): Completable = subscribeOn(SchedulerProvider.io())
    .observeOn(AndroidSchedulers.mainThread())

fun <T : Any> Observable<T>.ioToMainObservable(): Observable<T> = subscribeOn(SchedulerProvider.io())
    .observeOn(AndroidSchedulers.mainThread())

fun <T : Any> Single<T>.ioToMainSingle(): Single<T> = subscribeOn(SchedulerProvider.io())
    .observeOn(AndroidSchedulers.mainThread())

fun <T: Any> Observable<T>.computeOnMainObservable(): Observable<T> = subscribeOn(SchedulerProvider.computation())
    .observeOn(AndroidSchedulers.mainThread())
