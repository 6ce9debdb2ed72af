/*
 * Holds a wallet balance that Gson reads from the JSON keys amount, currency and currency_symbol.
 */
package ua.com.renritra.base.data.remote.rest.response

import com.google.gson.annotations.SerializedName

/**
 * A key missing from the JSON leaves its field at the JVM default, null or 0.0.
 */
data class GetWalletBalanceResponse (
    @SerializedName("amount") val amount: Double,
    @SerializedName("currency") val currency: String,
    @SerializedName("currency_symbol") val currencySymbol: String
)
