package app.payment

import com.google.gson.annotations.SerializedName

internal data class Info(

    @SerializedName("billingAddress")

    private val billingAddress: BillingAddress,

    @SerializedName("cardDetails")

    private val cardDetails: String,

    @SerializedName("cardNetwork")

    val cardNetwork: String

)
