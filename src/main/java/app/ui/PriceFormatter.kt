package app.ui

/**
 * For example, 250 with "₽" gives "250 ₽", with no grouping or decimals.
 */
fun formatPrice(price: Int, currencySymbol: String): String {
    return "$price $currencySymbol"
}

/**
 * The same price text as formatPrice, for callers that reach it through one object.
 */
object PriceFormatter {
    @JvmStatic
    fun formatPrice(price: Int, currencySymbol: String): String = app.ui.formatPrice(price, currencySymbol)

    @JvmStatic
    fun format(price: String, currencySymbol: String): String = "$price $currencySymbol"
}
