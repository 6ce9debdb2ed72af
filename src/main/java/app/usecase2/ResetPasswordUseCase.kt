package app.usecase2

import io.reactivex.rxjava3.core.b_2
import order4.OrderFacade

class ResetPasswordUseCase(
    private val authSection: OrderFacade.OrderPreferenceApi,
) {

    data class Param(
        val phoneOrEmail: String,
    )

    /**
     * The single field may hold either a phone number or an email; the auth section receives it
     * unchanged.
     */
    fun resetPassword(param: Param): b_2 = authSection.resetPassword(param.phoneOrEmail)

}
