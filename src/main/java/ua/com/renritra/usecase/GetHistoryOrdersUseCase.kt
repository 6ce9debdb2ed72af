/*
 * Loads one page of order history from the server and fills each order with data that the history
 * response alone does not supply. Single.zip first combines the payment method list and the
 * current user, and the history request only starts once both have succeeded, so an error in any
 * of the three requests fails the whole Single. Each order then gets its payment method replaced
 * by the matching loaded one, and gets the current user attached. Active orders take their driver
 * and vehicle from the locally stored active order, while other orders keep their own driver and
 * get no vehicle description.
 */
package ua.com.renritra.usecase

import android.content.Context
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import ua.com.renritra.data.models.mapper.activeorder.DriverDetailsHistoryMapper
import ua.com.renritra.domain.contract.DataFetchingPolicy
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.models.order.history.HistoryDriver
import ua.com.renritra.domain.models.order.history.HistoryOrder
import app.payments.PaymentMethod
import ua.com.renritra.domain.models.user.User
import ua.com.renritra.domain.usecase.base.UseCase
import ua.com.renritra.domain.util.isActiveOrder
import ua.com.renritra.util.getStringRepresentation

class GetHistoryOrdersUseCase(
    private val historySection: DataSource.HistorySection,
    private val paymentSection: DataSource.PaymentSection,
    private val activeOrderSection: DataSource.ActiveOrderSection,
    private val userSection: DataSource.UserSection,
    private val context: Context
) : UseCase.SingleUseCaseWithParams<GetHistoryOrdersUseCase.Param, List<HistoryOrder>> {

    private fun getCurrentUser(): Single<User> {
        return userSection.getMe()
    }

    private fun loadPaymentMethods(): Single<List<PaymentMethod>> {
        return paymentSection.getPaymentMethods()
                .map { paymentEntityList -> paymentEntityList.paymentMethods }
    }

    /**
     * Returns null when the order is not active, when no local active order is stored for its id,
     * or when that order has no vehicle.
     */
    private fun getVehicleDescription(context: Context, order: HistoryOrder): String? {
        return if (order.isActiveOrder()) {
            activeOrderSection.getLocalActiveOrder(order.id)
                    ?.vehicle
                    ?.getStringRepresentation(context)
        } else {
            null
        }
    }

    /**
     * The flatMapIterable, map and toList steps keep the orders in the order the page returned
     * them, and an empty page gives an empty list.
     */
    override fun execute(param: Param): Single<List<HistoryOrder>> {
        return Single.zip(
                loadPaymentMethods(),
                getCurrentUser(),
                BiFunction<List<PaymentMethod>, User, Pair<List<PaymentMethod>, User>> { l, u -> l to u })
                .flatMap { (payments, user) ->
                    historySection.getHistoryOrders(param.page, param.maxItemCount, DataFetchingPolicy.REMOTE_ONLY)
                            .toObservable()
                            .flatMapIterable { original -> original }
                            .map { order ->
                                order.copy(
                                        paymentMethod = payments.firstOrNull { it.id == order.paymentMethod.id }
                                                ?: order.paymentMethod,
                                        driver = getDriverForOrder(order),
                                        vehicle = getVehicleDescription(context, order),
                                        currentUser = user
                                )
                            }
                            .toList()
                }
    }

    /**
     * For an active order that is not stored locally, this returns null, which replaces any driver
     * the history response had.
     */
    private fun getDriverForOrder(order: HistoryOrder): HistoryDriver? {
        return if (order.isActiveOrder()) {
            activeOrderSection.getLocalActiveOrder(order.id)?.driver?.let { DriverDetailsHistoryMapper().map(it) }
        } else {
            order.driver
        }
    }

    /**
     * Both values go unchanged to getHistoryOrders, together with the REMOTE_ONLY policy.
     */
    data class Param(val maxItemCount: Int, val page: Int)
}
