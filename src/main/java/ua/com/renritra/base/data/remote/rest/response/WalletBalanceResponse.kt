/*
 * Holds a wallet balance read from JSON: an id, an amount, a currency code and a currency symbol.
 * The setters are private, so values come in only through reflection-based deserialization and are
 * read-only afterwards. Equality, hashing and the text form all cover the same four fields.
 */
package ua.com.renritra.base.data.remote.rest.response

import com.google.gson.annotations.SerializedName

class WalletBalanceResponse {

    /**
     * Kept private, so only equals, hashCode and toString read it.
     */
    @SerializedName(value = "id")
    private var id: String = ""

    @SerializedName(value = "amount")
    var amount = 0.0
        private set

    @SerializedName(value = "currency")
    var currency: String = ""
        private set

    @SerializedName(value = "currency_symbol")
    var currencySymbol: String = ""
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WalletBalanceResponse) return false

        if (id != other.id) return false
        if (amount != other.amount) return false
        if (currency != other.currency) return false
        if (currencySymbol != other.currencySymbol) return false

        return true
    }

    /**
     * Folds the fields with the usual 31 multiplier, in the same order that equals compares them.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + amount.hashCode()
        result = 31 * result + currency.hashCode()
        result = 31 * result + currencySymbol.hashCode()
        return result
    }

    override fun toString(): String {
        return "WalletBalanceResponse(id=$id, amount=$amount, currency=$currency, currencySymbol=$currencySymbol)"
    }

}
