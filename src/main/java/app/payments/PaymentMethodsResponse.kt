package app.payments

import e5.c_2

/**
 * Network response for fetching available payment methods.
 */
data class PaymentMethodsResponse(
    @c_2("last_used")
    val last: PaymentMethod? = null,

    @c_2("payment_methods")
    val paymentMethods: List<PaymentMethod> = ArrayList(),

    @c_2("supported_card_bind_providers")
    val supportedCardBindProviders: List<CardBindProvider> = ArrayList()
)
