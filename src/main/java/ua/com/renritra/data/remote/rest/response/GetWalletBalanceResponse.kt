/*
 * Reads the wallet balance as a single Double amount.
 */
package ua.com.renritra.data.remote.rest.response

import com.google.gson.annotations.SerializedName

data class GetWalletBalanceResponse(
    @SerializedName("amount")
    val amount: Double
)
