package formatting

/**
 * Writes a whole amount with its currency symbol after it, as the payment options show it.
 */
object AmountFormatter {
    fun format(amount: Int, currencySymbol: String): String = "$amount $currencySymbol"
}
