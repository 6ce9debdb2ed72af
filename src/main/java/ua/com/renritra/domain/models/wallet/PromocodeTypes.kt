/*
 * Symbols that mark a promo amount as percent or cash.
 */
package ua.com.renritra.domain.models.wallet

object PromocodeTypes {
    const val PERCENT_SYMBOL = "%"
    const val CASH_SYMBOL = "$"
}
