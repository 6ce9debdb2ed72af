/*
 * Builds order details for one order uid and picks the source from the params. Shared trips load
 * contact info and map it in compact form with no payment. Delivery orders load the shared
 * delivery order, and all other orders load feedback info. In the last two cases the order is
 * fetched first, then its payment method is resolved, and both go to OrderInfoMapper in full form.
 */
package app.carclass2

import androidx.compose.runtime.internal.StabilityInferred
import app.mapper.OrderInfoMapper
import app.order.data.DeliveryComponent
import app.payment.model.AppRepository
import app.ride2.PaymentMethodResolver
import app.util3.flatMapZipWith
import order4.OrderFacade
import app.order4.OrderSystem
import orders.SharedOrder

@StabilityInferred(parameters = 0)
class OrderDetailsProvider(
    private val dataSection: OrderFacade.LastUsedContactsApi,
    private val deliveryOrderSection: DeliveryComponent.OrderReports,
    private val paymentSection: AppRepository.PaymentRepository,
    private val fetchPaymentUseCase: PaymentMethodResolver
) {
    data class OrderDetailsParam(
        val uid: String,
        val isSharedTrip: Boolean,
        val orderSystem: OrderSystem?
    ) {
        override fun toString() = "Param(uid=$uid, isSharedTrip=$isSharedTrip, orderSystem=$orderSystem)"
    }

    /**
     * isSharedTrip is checked before orderSystem, so a shared trip never takes the delivery or
     * payment path.
     */
    fun getOrderDetails2(params: OrderDetailsParam) = if (params.isSharedTrip) {
        dataSection
            .getOrderContactsInfo(params.uid)
            .map { OrderInfoMapper(source = null, compact = true).map(it) }
    } else {
        fetchOrderDetails(params)
    }

    /**
     * A null orderSystem, like any value other than DELIVERY, takes the regular feedback path.
     */
    private fun fetchOrderDetails(params: OrderDetailsParam) = if (params.orderSystem == OrderSystem.DELIVERY) {
        fetchDeliveryOrderDetails(params.uid)
    } else {
        fetchRegularOrderDetails(params.uid)
    }

    private fun fetchDeliveryOrderDetails(orderUid: String) = deliveryOrderSection
        .getSharedOrder(orderUid)
        .flatMapZipWith(
            ::fetchPaymentForOrder,
            { order, payment -> OrderInfoMapper(source = payment, compact = false).map(order) }
        )

    private fun fetchRegularOrderDetails(orderUid: String) = dataSection
        .getOrderFeedbackInfo(orderUid)
        .flatMapZipWith(
            ::fetchPaymentForOrder,
            { order, payment -> OrderInfoMapper(source = payment, compact = false).map(order) }
        )

    /**
     * This needs the loaded order because the order's paymentMethodId and paymentType are matched
     * against the freshly fetched payment methods.
     */
    private fun fetchPaymentForOrder(order: SharedOrder) = paymentSection
        .getPaymentMethods()
        .map { fetchPaymentUseCase.resolvePaymentMethod(order.paymentMethodId, order.paymentType, it.paymentMethods) }
}
