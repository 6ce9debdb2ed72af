/*
 * A tips price-input dialog whose header shows the tips title and the current cost. The input
 * field's length limit and text watcher take a bound chosen by TipsVsUahGroup. The kind of watcher
 * depends on whether the base dialog has a prefix.
 */
package ua.com.renritra.view

import android.content.Context
import android.os.Bundle
import ua.com.renritra.uicomponents.util.view.setMaxLength
import app.localization.LocalizedStrings
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.textblocks.DescriptionTextCellView
import ua.com.renritra.domain.models.growth.TipsVsUahGroup

class TipsVsUahDialog(
    context: Context,
    price: Int,
    currencySymbol: String,
    private val tipsVsUahGroup: TipsVsUahGroup,
    saveListener: (Int) -> Unit
) : PriceInputDialog(
    context,
    price,
    postfix = currencySymbol,
    saveListener = saveListener
) {

    private val unitSuffix: String = when (tipsVsUahGroup) {
        TipsVsUahGroup.C, TipsVsUahGroup.D -> "% "
        else -> "$currencySymbol "
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tmHeader.setMainBlock(
            DescriptionTextCellView(tmHeader.context).apply {
                setText(LocalizedStrings.getLocalizedString(context, R.string.tips_alert_title))
                // The cost goes right after a prefix, as "$120", or else before a space and the
                // postfix, as "120 €"; with neither it is the bare number.
                val price = if (prefix.isNotEmpty()) {
                    "$prefix${this@TipsVsUahDialog.cost}"
                } else if (postfix.isNotEmpty()) {
                    "${this@TipsVsUahDialog.cost} $postfix"
                } else {
                    this@TipsVsUahDialog.cost
                }
                setDescription("${LocalizedStrings.getLocalizedString(context, R.string.tips_cost)}: $price")
            }
        )

        // Groups C and D use a fixed bound of 100, and every other group uses the cost.
        val percentageCostCase: Int = when (tipsVsUahGroup) {
            TipsVsUahGroup.C, TipsVsUahGroup.D -> 100
            else -> cost
        }
        editText.apply {
            // For cost 250 with postfix "€" and no prefix, the limit is 3 + 0 + 1 = 4 characters.
            setMaxLength(percentageCostCase.toString().length + prefix.length + postfix.length)
            // A prefix means the watcher keeps text after it, so setPostfixTextWatcher is used;
            // otherwise the prefix watcher guards text before the postfix.
            // (Here that is setPrefixTextWatcher, whose PostfixTextWatcher keeps the text after the prefix.)
            if (prefix.isNotEmpty()) {
                setPrefixTextWatcher(this, percentageCostCase)
            } else {
                setPostfixTextWatcher(this, percentageCostCase)
            }
            // Long press is turned off, so it does not bring up the text selection and paste
            // actions.
            isLongClickable = false
        }
    }
}
