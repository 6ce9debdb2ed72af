/*
 * Switches an active order to another payment method. It passes the order UID and payment method
 * ID to the active-order API and returns that call's Completable.
 */
package app.usecases.order

import io.reactivex.rxjava3.core.Completable
import order4.OrderFacade

class ChangePaymentMethodUseCase(
    private val activeOrderSection: OrderFacade.OrderActiveApi
) {

    class ChangePaymentParams(
        val orderUid: String,
        val paymentMethodId: String
    )

    fun execute(params: ChangePaymentParams): Completable =
        activeOrderSection.changePaymentMethod(
            params.orderUid,
            params.paymentMethodId
        )
}
