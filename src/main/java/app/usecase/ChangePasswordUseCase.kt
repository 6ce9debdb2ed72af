/*
 * Passes the new password from Param to the order preference API's changePassword and returns that
 * Completable.
 */
package app.usecase

import io.reactivex.rxjava3.core.Completable
import order4.OrderFacade

class ChangePasswordUseCase(private val authSection: OrderFacade.OrderPreferenceApi) {
    fun changePassword(param: Param): Completable = authSection.changePassword(param.newPassword)

    data class Param(val newPassword: String)
}
