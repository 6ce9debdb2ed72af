package app.payments

import com.google.gson.annotations.SerializedName

/**
 * paymentType is required; the other fields may be absent.
 */
data class PaymentMethod(
    @SerializedName("payment_type")
    val paymentType: String,

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("description")
    var description: String? = null,

    @SerializedName("card_type")
    val cardType: String? = null
)
