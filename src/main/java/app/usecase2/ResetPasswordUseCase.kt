/*
 * Passes one phone-or-email string to the preference API's resetPassword and returns its
 * Completable unchanged.
 */
package app.usecase2

import io.reactivex.rxjava3.core.Completable
import order4.OrderFacade

class ResetPasswordUseCase(
    private val authSection: OrderFacade.OrderPreferenceApi,
) {

    data class Param(
        val phoneOrEmail: String,
    )

    fun execute(param: Param): Completable = authSection.resetPassword(param.phoneOrEmail)

}
