/*
 * Builds one page of order history enriched for display. It fetches payment methods, the current
 * user and a remote-only history page in parallel, then rewrites each order. Each order's payment
 * method is replaced by the matching fetched method when one exists, and the current user is
 * attached. Unfinished orders get driver and vehicle data from the cached active order, looked up
 * in the delivery or regular active-order source according to the order system. The first and
 * third values of the history Triple are passed through unchanged.
 */
package app.ride2

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import app.order.data.DeliveryComponent.OrderActions
import app.mapper.order.DriverMapper
import app.history.HistoryDriver
import app.history.HistoryOrder
import io.reactivex.rxjava3.core.Single
import app.order4.OrderSystem
import app.payments.PaymentMethod2
import app.places.PlaceMapper
import app.payment.model.AppRepository.PaymentRepository
import app.payment.model.CachePolicy
import app.ride.Driver
import app.ride.Vehicle
import order4.OrderFacade.DriverStatsApi
import order4.OrderFacade.OrderActiveApi
import order4.OrderFacade.OrderHistoryApi
import app.ride.support.isNotFinished
import app.city2.User
import app.mapping.CarImageHelper

@StabilityInferred(parameters = 0)
class OrderHistoryLoader constructor(
    private val historySection: OrderHistoryApi,
    private val paymentSection: PaymentRepository,
    private val activeOrderSection: OrderActiveApi,
    private val deliveryActiveOrderSection: OrderActions,
    private val userSection: DriverStatsApi,
    private val context: Context
) {

    /**
     * Single.zip fails as soon as any of the three requests fails, so no partial page is produced.
     */
    fun loadOrderHistory(param: Param): Single<Triple<Boolean, List<HistoryOrder>, Int>> {
        return Single.zip(
            getPaymentMethods(),
            getMe(),
            getHistoryOrders(param)
        ) { paymentMethods, user, history ->
            Triple(history.first, getOrdersWithPaymentMethod(history, paymentMethods, user), history.third)
        }
    }

    private fun getPaymentMethods(): Single<List<PaymentMethod2>> = paymentSection
        .getPaymentMethods()
        .map { it.paymentMethods }

    private fun getMe(): Single<User> = userSection
        .getDriverInfo()
        .getMe()

    /**
     * Delivery orders are looked up in the delivery order actions, and every other system in the
     * regular active-order cache. The result is null when no cached order matches the id.
     */
    private fun getDriverOfOrder(order: HistoryOrder): Driver? = when (order.orderSystem) {
        OrderSystem.DELIVERY -> deliveryActiveOrderSection.findOrder(order.id)?.driver
        else -> activeOrderSection.getCachedOrder(order.id)?.driver
    }

    private fun getVehicleOfOrder(order: HistoryOrder): Vehicle? = when (order.orderSystem) {
        OrderSystem.DELIVERY -> deliveryActiveOrderSection.findOrder(order.id)?.vehicle
        else -> activeOrderSection.getCachedOrder(order.id)?.vehicle
    }

    /**
     * REMOTE_ONLY skips the session cache that the main screen's history request allows.
     */
    private fun getHistoryOrders(param: Param): Single<Triple<Boolean, List<HistoryOrder>, Int>> =
        historySection.getHistoryOrders(param.cursor, param.limit, CachePolicy.REMOTE_ONLY)

    private fun getOrdersWithPaymentMethod(
        history: Triple<Boolean, List<HistoryOrder>, Int>,
        paymentMethods: List<PaymentMethod2>,
        user: User
    ): List<HistoryOrder> {
        // Payment methods are matched by id against the order's payment id. With no match, for
        // example an id missing from the fetched list, the order keeps the payment method it came
        // with.
        return history.second.map { order ->
            val matchedPaymentMethod = paymentMethods.firstOrNull { it.id == order.paymentMethod.paymentId }
            val paymentMethod = matchedPaymentMethod?.let { PlaceMapper.map(it) } ?: order.paymentMethod
            order.copy(
                createdAt = order.createdAt,
                paymentMethod = paymentMethod,
                currentUser = user,
                driver = getOrderInfo(order),
                vehicle = getVehicleLabel(context, order)
            )
        }
    }

    // Unfinished orders take the driver from the matching active order.
    private fun getOrderInfo(order: HistoryOrder): HistoryDriver? =
        if (order.isNotFinished()) {
            // If no active order is cached, this yields null, so an unfinished order can end up
            // with no driver.
            getDriverOfOrder(order)
                ?.let(DriverMapper()::map)
        } else {
            order.driver
        }

    private fun getVehicleLabel(context: Context, order: HistoryOrder): String? =
        if (order.isNotFinished()) {
            getVehicleOfOrder(order)
                ?.let { CarImageHelper.getVehicleAddressLine(it, context) }
        } else {
            // Finished orders always get a null vehicle label.
            null
        }

    @StabilityInferred(parameters = 0)
    data class Param constructor(val cursor: Int, val limit: Int)
}
