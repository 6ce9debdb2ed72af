/*
 * Sends an order's tips payment to one of two APIs chosen by the delivery flag. Delivery orders go
 * through the delivery reports API and the rest through the driver rating call. Either way the
 * caller gets that API's Completable.
 */
package app.order

import app.order.data.DeliveryComponent
import app.payments.PaymentMethods
import io.reactivex.rxjava3.core.Completable
import order4.OrderFacade

class OrderPaymentUseCase(
    private val orderSection: OrderFacade.LastUsedContactsApi,
    private val deliverySection: DeliveryComponent.OrderReports
) {

    /**
     * This overload only packs its arguments into Param.
     */
    fun payWithParams(orderUid: String, tipsAmount: Int, paymentId: String, paymentType: String, isDeliveryCarType: Boolean): Completable =
            payWithParam(OrderPaymentUseCase.Param(orderUid, tipsAmount, paymentId, paymentType, isDeliveryCarType))

    fun payWithParam(param: OrderPaymentUseCase.Param): Completable =
            if (param.isDeliveryCarType) {
                // Only the delivery path sends a payment type, and a Google Pay type is replaced
                // by the literal google_pay.
                val paymentType = if (PaymentMethods.isGooglePay(param.paymentType)) {
                    "google_pay"
                } else {
                    param.paymentType
                }
                deliverySection.reportIssue(param.orderUid, param.tipsAmount, param.paymentId, paymentType)
            } else {
                // paymentType is not used on this path.
                orderSection.sendDriverRating(param.orderUid, param.tipsAmount, param.paymentId)
            }

    data class Param(
        val orderUid: String,
        val tipsAmount: Int,
        val paymentId: String,
        val paymentType: String,
        val isDeliveryCarType: Boolean
    )
}
