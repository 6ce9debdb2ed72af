package app.payments

import e5.c_2

/**
 * Data for binding a card.
 */
data class BindCardData(
    @c_2("signature")
    var signature: String,

    @c_2("amount")
    var amount: Int,

    @c_2("currency")
    var currency: String,

    @c_2("order_id")
    var orderId: String,

    @c_2("order_desc")
    var orderDesc: String,

    @c_2("server_callback_url")
    var serverCallbackUrl: String,

    @c_2("version")
    var version: String,

    @c_2("merchant_id")
    var merchantId: Int
)
