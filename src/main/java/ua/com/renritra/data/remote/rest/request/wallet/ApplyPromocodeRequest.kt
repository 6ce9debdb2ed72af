/*
 * Wraps a promo code that Gson serializes under the promo_code key.
 */
package ua.com.renritra.data.remote.rest.request.wallet

import com.google.gson.annotations.SerializedName

data class ApplyPromocodeRequest(
    @SerializedName("promo_code")
    val promo: String
)
