/*
 * Holds one promo code, serialized by Gson under the key promo_code.
 */
package ua.com.renritra.base.data.remote.rest.request.wallet

import com.google.gson.annotations.SerializedName

data class ApplyPromocodeRequest(
        @SerializedName("promo_code")
        private val promo: String)
