package ua.com.renritra.base.data.remote.rest.request.wallet

import e5.c_2

/**
 * The amount is a Double, so fractional values go out as decimals alongside the currency string.
 */
class PayDebtRequest(
        @c_2("payment_method_id")
        private val paymentMethodId: String,
        @c_2("amount")
        private val amount: Double,
        @c_2("currency")
        private val currency: String)
