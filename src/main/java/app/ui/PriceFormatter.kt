package app.ui

/**
 * For example, 250 with "₽" gives "250 ₽", with no grouping or decimals.
 */
fun formatPrice(price: Int, currencySymbol: String): String {
    return "$price $currencySymbol"
}
