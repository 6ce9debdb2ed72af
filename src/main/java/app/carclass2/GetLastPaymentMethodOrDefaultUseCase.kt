/*
 * Asks the payment method selector for a method using the Google Pay and around-town flags, then
 * maps the result through PlaceMapper into a PaymentMethod2; executeWith only wraps the two flags
 * in a Param.
 */
package app.carclass2

import app.address.PaymentMethod2
import app.payment.methods.PaymentMethodSelector
import app.places.PlaceMapper

open class GetLastPaymentMethodOrDefaultUseCase(
    private val getLastPaymentMethodUseCase: PaymentMethodSelector
) {

    fun executeWith(googlePayEnabled: Boolean, isAroundTown: Boolean): PaymentMethod2 {
        return execute(Param(googlePayEnabled, isAroundTown))
    }

    open fun execute(param: Param): PaymentMethod2 {
        val lastPaymentMethod = getLastPaymentMethodUseCase.selectPaymentMethod(PaymentMethodSelector.Param(param.googlePayEnabled, param.isAroundTown))
        // The !! makes a null selection throw a NullPointerException before mapping.
        return PlaceMapper.map(lastPaymentMethod!!)
    }

    data class Param(val googlePayEnabled: Boolean, val isAroundTown: Boolean)

}
