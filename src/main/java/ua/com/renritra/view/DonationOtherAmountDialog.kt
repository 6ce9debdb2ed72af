package ua.com.renritra.view

import android.content.Context
import android.os.Bundle
import app.localization.LocalizedStrings
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.textblocks.DescriptionTextCellView

class DonationOtherAmountDialog(context: Context, price: Int, postfix: String, saveListener: (Int) -> Unit) :
    PriceInputDialog(context, price, postfix = postfix, saveListener = saveListener) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The header is filled after super.onCreate, which is where PriceInputDialog is expected
        // to set up tmHeader; only the title and description differ from the base dialog.
        tmHeader.mainBlock =
            DescriptionTextCellView(tmHeader.context).apply {
                text = LocalizedStrings.getLocalizedString(context, R.string.donation_other_amount_alert_title)
                description = LocalizedStrings.getLocalizedString(context, R.string.donation_other_amount_alert_description)
            }
    }
}
