/*
 * Combines the user's payment methods with the active ride-hailing order and returns the list with
 * the order's method flagged as selected. loadMethodsFor zips two requests: the repository's
 * methods, mapped to PaymentMethod2 through PlaceMapper and rebuilt by addNoneOption, and the
 * active order looked up by its uid. When both have emitted, markSelectedMethods flags the
 * matches. If either request fails, the zipped Single fails and no list is emitted.
 */
package payment.methods

import app.address.PaymentMethod2
import app.payments.PaymentMethod
import app.mapping.createGooglePaymentMethod
import app.payment.model.AppRepository
import app.payments.PaymentMethods
import app.payments.PaymentMethodsResponse
import app.places.PlaceMapper
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import order4.OrderFacade.OrderActiveApi
import ua.com.renritra.domain.models.order.active.RideHailingActiveOrder

class ActivePaymentMethods(
        private val paymentSection: AppRepository.PaymentRepository,
        private val activeOrderSection: OrderActiveApi) {

    fun loadMethodsFor(param: Param): Single<List<PaymentMethod2>> {
        // Both sources are subscribed together, and the BiFunction runs only once each has
        // produced a value.
        return Single.zip(
                loadPaymentMethods(param.googlePayEnabled),
                loadActiveOrder(param.orderUid),
                BiFunction { methods, activeOrder -> markSelectedMethods(methods, activeOrder) })
    }

    private fun loadActiveOrder(orderUid: String): Single<RideHailingActiveOrder> {
        return activeOrderSection.getActiveOrder(orderUid)
    }

    private fun loadPaymentMethods(withNoneOption: Boolean): Single<List<PaymentMethod2>> {
        return paymentSection.getPaymentMethods()
                .map(PaymentMethodsResponse::paymentMethods)
                .map { it.mapToDomain() }
                .map { it.addNoneOption(withNoneOption) }
    }

    private fun List<PaymentMethod>.mapToDomain(): List<PaymentMethod2> {
        return PlaceMapper.mapList(this)
    }

    // Puts a single Google Pay entry first and drops any Google Pay methods that came from the list
    private fun List<PaymentMethod2>.addNoneOption(withNoneOption: Boolean): List<PaymentMethod2> {
        val list = ArrayList<PaymentMethod2>()
        if (withNoneOption) {
            list.add(createGooglePaymentMethod("00000000000000000000000000000000", false))
        }
        list.addAll(filterHiddenMethods())
        return list
    }

    private fun List<PaymentMethod2>.filterHiddenMethods(): List<PaymentMethod2> {
        return filterNotTo(ArrayList()) { PaymentMethods.isGooglePay(it.paymentType) }
    }

    private fun markSelectedMethods(paymentMethods: List<PaymentMethod2>, order: RideHailingActiveOrder): List<PaymentMethod2> {
        // Returns a new list of the same size and order, where matched entries are replaced by a
        // copy with isSelected set and other entries are passed through as they are.
        return paymentMethods.mapTo(ArrayList(paymentMethods.size)) { method ->
            if (PaymentMethods.isGooglePay(order.paymentType) && PaymentMethods.isGooglePay(method.paymentType)) {
                method.copy().apply { isSelected = true }
            } else if (method.paymentId == order.paymentMethodId) {
                method.copy().apply { isSelected = true }
            } else {
                method
            }
        }
    }

    /**
     * orderUid picks the active order, and googlePayEnabled decides whether a Google Pay entry is
     * prepended.
     */
    data class Param(
            val orderUid: String,
            val googlePayEnabled: Boolean
    )
}
