/*
 * Applies a fare and payment method to an active order. execute builds an ActiveOrderApplyChanges
 * request and sends it with the order's UID. It returns the Completable from the order API.
 */
package app.usecases.order

import app.payments.PaymentMethod
import io.reactivex.rxjava3.core.Completable
import order4.OrderFacade
import ua.com.renritra.domain.models.order.active.RideHailingActiveOrder
import ua.com.renritra.domain.models.order.active.routechange.ActiveOrderApplyChanges

/**
 * UseCase for applying changes to active order
 */
class ApplyChangesUseCase(
    private val orderSection: OrderFacade.LastUsedContactsApi
) {
    class ApplyChangesParams(
        val activeOrder: RideHailingActiveOrder,
        val fareId: String,
        val paymentMethod: PaymentMethod?,
        val googleToken: String?
    )
    
    fun execute(params: ApplyChangesParams): Completable {
        val changesRequest = buildApplyChanges(params)
        return orderSection.applyChanges(params.activeOrder.UID, changesRequest)
    }
    
    private fun buildApplyChanges(params: ApplyChangesParams): ActiveOrderApplyChanges =
        ActiveOrderApplyChanges(
            fareId = params.fareId,
            paymentMethod = buildPaymentMethod(params)
        )
    
    /**
     * Precedence: an explicit paymentMethod wins. Otherwise, a non-empty googleToken becomes type
     * "google" with the token as its id. Otherwise the order's own payment type is lowercased,
     * with "card" used when it is null, and paired with the order's paymentMethodId. Example: no
     * method, token "", order type "CASH" gives ("cash", order's id).
     */
    private fun buildPaymentMethod(params: ApplyChangesParams): PaymentMethod =
        params.paymentMethod ?: if (params.googleToken.isNullOrEmpty()) {
            PaymentMethod(
                paymentType = (params.activeOrder.paymentType ?: "CARD").lowercase(),
                id = params.activeOrder.paymentMethodId
            )
        } else {
            PaymentMethod(
                paymentType = "GOOGLE".lowercase(),
                id = params.googleToken
            )
        }
}
