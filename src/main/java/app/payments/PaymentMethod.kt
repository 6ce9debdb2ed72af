package app.payments

import e5.c_2

/**
 * paymentType is required; the other fields may be absent.
 */
data class PaymentMethod(
    @c_2("payment_type")
    val paymentType: String,

    @c_2("id")
    val id: String? = null,

    @c_2("description")
    var description: String? = null,

    @c_2("card_type")
    val cardType: String? = null
)
