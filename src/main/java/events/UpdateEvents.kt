package events

import io.reactivex.rxjava3.core.Observable

/**
 * Every item becomes the fixed value, whatever was emitted (the RxJava 3 form of
 * ua.com.renritra.util.rx.toBoolUpdateEventObs).
 */
fun <T : Any> Observable<T>.toBoolUpdateEventObs(value: Boolean): Observable<Boolean> = map { value }
