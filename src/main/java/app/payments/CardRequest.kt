package app.payments

import e5.c_2

/**
 * Serialized field names come from the c_2 annotations, for example cardNumber as "number".
 */
class CardRequest(
    @c_2("number")
    private var cardNumber: String,

    @c_2("cvv")
    private var cvv: String,

    @c_2("expiry_year")
    private var expiryYear: Int,

    @c_2("expiry_month")
    private var expiryMonth: Int,

    @c_2("holder")
    private var holder: String,

    @c_2("payment_system")
    private var paymentSystem: String
)
