/*
 * Radio-style amount picker for donations that starts on the option at index 1 and opens a dialog
 * for a custom amount.
 */
package ua.com.renritra.view

import android.content.Context
import android.util.AttributeSet
import formatting.AmountFormatter

class DonationsRadioView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PaymentRadioView(context, attrs, defStyleAttr) {

    init {
        selectedIndex = 1
    }

    override fun onAmountChanged() {
        // The dialog opens with the current cost and symbol, and any amount entered in it goes to
        // applyCustomAmount.
        dialog = DonationOtherAmountDialog(context, cost, currencySymbol.toString()) { applyCustomAmount(it) }
            .apply { show() }
    }

    fun getAmountWithCurrency(): String = AmountFormatter.format(amount, currencySymbol)
}
