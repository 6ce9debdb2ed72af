/*
 * Payment method mapped by Gson from snake_case keys: only paymentType is required, id and
 * cardType may be null, and description alone is mutable.
 */
package ua.com.renritra.domain.models.payment

import com.google.gson.annotations.SerializedName

data class PaymentMethod(@SerializedName("payment_type")
                         val paymentType: String,
                         @SerializedName("id")
                         val id: String? = null,
                         @SerializedName("description")
                         var description: String? = null,
                         @SerializedName("card_type")
                         val cardType: String? = null)
