package subjects

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.Subject

/**
 * Holds the current state: a new subscriber gets the latest value first, then every change.
 */
class StateSubject<T : Any> private constructor(private val subject: BehaviorSubject<T>) : Subject<T>() {

    override fun subscribeActual(observer: Observer<in T>) = subject.subscribe(observer)
    override fun onSubscribe(d: Disposable) = subject.onSubscribe(d)
    override fun onNext(t: T) = subject.onNext(t)
    override fun onError(e: Throwable) = subject.onError(e)
    override fun onComplete() = subject.onComplete()
    override fun hasObservers() = subject.hasObservers()
    override fun hasThrowable() = subject.hasThrowable()
    override fun hasComplete() = subject.hasComplete()
    override fun getThrowable(): Throwable? = subject.throwable

    companion object {
        @JvmStatic
        fun <T : Any> create(): StateSubject<T> = StateSubject(BehaviorSubject.create())

        @JvmStatic
        fun <T : Any> createDefault(value: T): StateSubject<T> = StateSubject(BehaviorSubject.createDefault(value))
    }
}
