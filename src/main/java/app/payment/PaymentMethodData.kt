/*
 * Payment method block from the Google Pay result; only info is public, which gives callers the
 * path paymentMethodData.info.cardNetwork.
 */
package app.payment

import com.google.gson.annotations.SerializedName
import ua.com.renritra.domain.models.wallet.googlepay.TokenizationData

data class PaymentMethodData(

    @SerializedName("description")

    private val description: String,

    @SerializedName("info")

    val info: Info,

    @SerializedName("tokenizationData")

    private val tokenizationData: TokenizationData,

    @SerializedName("type")

    private val type: String

)
