package app.payments

import com.google.gson.annotations.SerializedName

/**
 * Network response for fetching available payment methods.
 */
data class PaymentMethodsResponse(
    @SerializedName("last_used")
    val last: PaymentMethod? = null,

    @SerializedName("payment_methods")
    val paymentMethods: List<PaymentMethod> = ArrayList(),

    @SerializedName("supported_card_bind_providers")
    val supportedCardBindProviders: List<CardBindProvider> = ArrayList()
)
