/*
 * Parcelable Gson model of one payment method, where only paymentType is required and description
 * can still be changed after parsing.
 */
package app.payments

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentMethod(
    @SerializedName("payment_type")
    val paymentType: String,

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("description")
    var description: String? = null,

    @SerializedName("card_type")
    val cardType: String? = null
) : Parcelable
