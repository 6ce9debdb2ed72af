/*
 * Carries a fare's base, discount and total amounts with currency details.
 */
package app.delivery

class Cost(
    val baseAmount: Int,
    val discountAmount: Int,
    val totalAmount: Int,
    val exchangeRate: Double,
    val currency: String,
    val currencySymbol: String,
    val minorUnits: Int,
    val decimals: Int
)
