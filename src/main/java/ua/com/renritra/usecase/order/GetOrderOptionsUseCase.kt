/*
 * Builds order options from the available additional services. Services listed in the incoming
 * options are marked selected and take over their comments, and the incoming order comment is
 * carried through unchanged. Work is subscribed on the IO scheduler.
 */
package ua.com.renritra.usecase.order

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import ua.com.renritra.domain.usecase.base.UseCase
import ua.com.renritra.models.UIAdditionalService
import ua.com.renritra.models.createorder.UIOrderOptions

open class GetOrderOptionsUseCase(private val additionalServicesUseCase: GetAdditionalServicesUseCase) : UseCase.ObservableUseCaseWithParams<UIOrderOptions, UIOrderOptions> {

    private fun findServiceByUid(serviceUid: String, list: List<UIAdditionalService>): UIAdditionalService? =
            list.find { it.additionalServiceUid == serviceUid }

    /**
     * Changes the service objects in place and returns the same list. A null preselection leaves
     * it untouched. Services missing from the preselection keep whatever selected state and
     * comment they already had.
     */
    private fun prepareAdditionalServices(additionalServices: List<UIAdditionalService>,
                                          preselectedServices: List<UIAdditionalService>?): List<UIAdditionalService> {
        if (preselectedServices == null) return additionalServices
        for (item in additionalServices) {
            // Matching is by uid alone. For example, a preselected "conditioner" with comment
            // "cold" makes the available "conditioner" selected with comment "cold".
            val existingService = findServiceByUid(item.additionalServiceUid, preselectedServices)
            if (existingService != null) {
                item.comment = existingService.comment
                item.selected = true
            }
        }
        return additionalServices
    }

    private fun createOrderOptions(comment: String, additionalServices: List<UIAdditionalService>): UIOrderOptions =
            UIOrderOptions(comment, additionalServices)

    override fun execute(param: UIOrderOptions): Observable<UIOrderOptions> {
        return additionalServicesUseCase.execute()
                .map { prepareAdditionalServices(it, param.additionalServices) }
                .map { createOrderOptions(param.comment, it) }
                .subscribeOn(Schedulers.io())
    }

}
