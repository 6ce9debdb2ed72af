/*
 * Describes a currency decoded by Gson from JSON: its code, display symbol and a Float precision.
 * Equality and hashing are written by hand so two decoded copies compare equal.
 */
package app.city2

import com.google.gson.annotations.SerializedName

class Currency(
    @SerializedName("code") val code: String,
    @SerializedName("symbol") val symbol: String,
    @SerializedName("precision") val precision: Float
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Currency) return false

        if (code != other.code) return false
        if (symbol != other.symbol) return false
        // compareTo is used instead of == for the Float, so equality follows the same bit-level
        // view of the value that precision.hashCode uses.
        if (precision.compareTo(other.precision) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = code.hashCode()
        result = 31 * result + symbol.hashCode()
        result = 31 * result + precision.hashCode()
        return result
    }

    override fun toString(): String {
        return "Currency(code=$code, symbol=$symbol, precision=$precision)"
    }

}
