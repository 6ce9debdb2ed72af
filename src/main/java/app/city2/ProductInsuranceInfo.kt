/*
 * Pairs a Product2 with an enabled flag and a Long insurance amount. Value equality and a matching
 * hash let the list in CitySettings compare element by element.
 */
package app.city2

class ProductInsuranceInfo(
    val product: Product2,
    val isEnabled: Boolean,
    val insuranceAmount: Long,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductInsuranceInfo) return false
        if (product != other.product) return false
        if (isEnabled != other.isEnabled) return false
        // All three fields must match; the amount is compared as an exact Long.
        return insuranceAmount == other.insuranceAmount
    }

    override fun hashCode(): Int {
        var result = product.hashCode()
        result = 31 * result + (if (isEnabled) 1 else 0)
        result = 31 * result + insuranceAmount.hashCode()
        return result
    }

    override fun toString(): String {
        return "ProductInsuranceInfo(product=$product, isEnabled=$isEnabled, insuranceAmount=$insuranceAmount)"
    }
}
