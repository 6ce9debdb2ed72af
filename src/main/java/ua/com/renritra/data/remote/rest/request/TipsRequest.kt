package ua.com.renritra.data.remote.rest.request

import e5.c_2

/**
 * Both fields are private and only leave as a body; tipsAmount is a whole Int, so fractional tips
 * cannot be sent.
 */
class TipsRequest(
    @c_2("tips_amount") private val tipsAmount: Int,
    @c_2("payment_method_id") private val paymentMethodId: String
)
