/*
 * Emits, one at a time, the additional services whose uid is "conditioner". It expands each list
 * from `GetAdditionalServicesUseCase` into single items and keeps only the matches. It emits
 * nothing if no such service exists.
 */
package ua.com.renritra.usecase.order

import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

import ua.com.renritra.domain.usecase.base.UseCase
import ua.com.renritra.models.UIAdditionalService

class GetConditionServiceUseCase(private val additionalServicesUseCase: GetAdditionalServicesUseCase) : UseCase.ObservableUseCase<UIAdditionalService> {


    override fun execute(): Observable<UIAdditionalService> {
        // `flatMap` re-emits every list element as its own item, and the filter then drops
        // everything else.
        return additionalServicesUseCase.execute().flatMap(ServicesFlattener).filter(ConditionerFilter)
    }

    private object ServicesFlattener : Function<List<UIAdditionalService>, Observable<UIAdditionalService>> {
        override fun apply(t: List<UIAdditionalService>): Observable<UIAdditionalService> = Observable.fromIterable(t)
    }

    private object ConditionerFilter : Predicate<UIAdditionalService> {
        override fun test(t: UIAdditionalService): Boolean {
            return t.additionalServiceUid == "conditioner"
        }
    }

}
