/*
 * Holds a currency's code, symbol and precision as parsed from JSON.
 */
package ua.com.renritra.domain.models.location

import com.google.gson.annotations.SerializedName

data class Currency constructor(
    @SerializedName("code") val code: String,
    @SerializedName("symbol") val symbol: String,
    @SerializedName("precision") val precision: Float
)
