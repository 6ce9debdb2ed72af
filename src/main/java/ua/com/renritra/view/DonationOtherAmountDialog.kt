package ua.com.renritra.view

import android.content.Context
import android.os.Bundle
import app.localization.LocalizedStrings
import ua.com.renritra.R
import ua.com.renritra.base.uicomponents.views.modulecell.textblocks.DescriptionTextCellView

class DonationOtherAmountDialog(context: Context, price: Int, postfix: String, saveListener: (Int) -> Unit) :
    PriceInputDialog(context, price, postfix = postfix, saveListener = saveListener) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The header is filled after super.onCreate, which is where PriceInputDialog is expected
        // to set up header; only the title and description differ from the base dialog.
        header.setMainBlock(
            DescriptionTextCellView(header.context).apply {
                setText(LocalizedStrings.getLocalizedString(context, R.string.donation_other_amount_alert_title))
                setDescription(LocalizedStrings.getLocalizedString(context, R.string.donation_other_amount_alert_description))
            }
        )
    }
}
