/*
 * Declares the use case contracts the domain layer implements. Each contract has one execute
 * method, with or without a parameter. It returns an RxJava Observable, Single or Completable,
 * returns nothing, or returns a plain value computed synchronously.
 */
package ua.com.renritra.domain.usecase.base

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface UseCase {

    interface ObservableUseCase<R> {
        fun execute(): Observable<R>
    }

    interface ObservableUseCaseWithParams<P, R> {
        fun execute(param: P): Observable<R>
    }

    interface SingleUseCase<R> {
        fun execute(): Single<R>
    }

    interface SingleUseCaseWithParams<P, R> {
        fun execute(param: P): Single<R>
    }

    interface CompletableUseCase {
        fun execute(): Completable
    }

    interface CompletableUseCaseWithParams<P> {
        fun execute(param: P): Completable
    }

    interface VoidUseCase {
        fun execute()
    }

    /**
     * Unlike the other contracts, this one names its parameter params, which matters to callers
     * that pass it as a named argument.
     */
    interface VoidUseCaseWithParams<P> {
        fun execute(params: P)
    }

    interface ResultUseCase<R> {
        fun execute(): R
    }

    interface ResultUseCaseParams<P, R> {
        fun execute(param: P): R
    }
}
