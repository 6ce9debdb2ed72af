/*
 * Sends a phone number and code to the preference API's confirmCode and returns its Completable to
 * the caller unchanged.
 */
package app.usecase2

import io.reactivex.rxjava3.core.Completable
import order4.OrderFacade

class ConfirmCodeUseCase(
    private val authSection: OrderFacade.OrderPreferenceApi,
) {

    data class Param(
        val phone: String,
        val code: String
    )

    fun confirmCode(param: Param) : Completable = authSection.confirmCode(param.phone, param.code)

}
