package subjects

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject

/**
 * A stream of change requests: each value goes to the observers subscribed at that moment, and
 * nothing is replayed to later subscribers.
 */
class ChangeRequestSubject<T : Any> private constructor(private val subject: PublishSubject<T>) : Subject<T>() {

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
        fun <T : Any> create(): ChangeRequestSubject<T> = ChangeRequestSubject(PublishSubject.create())
    }
}
