package app.payments

import com.google.gson.annotations.SerializedName

/**
 * Data for binding a card.
 */
data class BindCardData(
    @SerializedName("signature")
    var signature: String,

    @SerializedName("amount")
    var amount: Int,

    @SerializedName("currency")
    var currency: String,

    @SerializedName("order_id")
    var orderId: String,

    @SerializedName("order_desc")
    var orderDesc: String,

    @SerializedName("server_callback_url")
    var serverCallbackUrl: String,

    @SerializedName("version")
    var version: String,

    @SerializedName("merchant_id")
    var merchantId: Int
)
