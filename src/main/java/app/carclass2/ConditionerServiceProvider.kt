package app.carclass2

import app.order.ui.UiAdditionalService
import io.reactivex.rxjava3.core.Observable

/**
 * Provides conditioner additional service instance from additional services list.
 *
 * @param getAdditionalServicesUseCase interactor holding available additional services.
 */
class ConditionerServiceProvider(
    private val getAdditionalServicesUseCase: AdditionalServicesInteractor
) {

    /**
     * Emits conditioner service if it exists in the list of available services.
     */
    fun observeConditionerService(): Observable<UiAdditionalService> =
        getAdditionalServicesUseCase
            .getAdditionalServicesWithConditions()
            .flatMap(::fromList)
            .filter(::isConditioner)

    /**
     * Each emitted list is flattened into single services, so every list emission may re-emit the
     * conditioner.
     */
    private fun fromList(list: List<UiAdditionalService>): Observable<UiAdditionalService> =
        Observable.fromIterable(list)

    /**
     * Matches by uid only; a list without it emits nothing for that list.
     */
    private fun isConditioner(service: UiAdditionalService): Boolean =
        service.additionalServiceUid == "conditioner"
}
