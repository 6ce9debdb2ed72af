/*
 * Gson-mapped balance with currency code and symbol.
 */
package payment2

import com.google.gson.annotations.SerializedName

data class WalletBalance(
    @SerializedName("balance")
    val balance: Double,
    @SerializedName("currency")
    val currency: String,
    @SerializedName("currency_symbol")
    val currencySymbol: String
) {
    companion object {
        /**
         * As a getter, each read builds a new zero balance with empty currency fields.
         */
        val empty get() = WalletBalance(0.0, "", "")
    }
}
