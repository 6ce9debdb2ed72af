package app.payments

import com.google.gson.annotations.SerializedName

/**
 * Serialized field names come from the @SerializedName annotations, for example cardNumber as "number".
 */
class CardRequest(
    @SerializedName("number")
    private var cardNumber: String,

    @SerializedName("cvv")
    private var cvv: String,

    @SerializedName("expiry_year")
    private var expiryYear: Int,

    @SerializedName("expiry_month")
    private var expiryMonth: Int,

    @SerializedName("holder")
    private var holder: String,

    @SerializedName("payment_system")
    private var paymentSystem: String
)
