/*
 * Confirmation dialog for deleting a payment card: it supplies the dialog's texts and icon, and
 * its result is the card id passed in the "REMOVE_CARD_ID" argument.
 */
package app.wallet

import androidx.compose.runtime.internal.StabilityInferred
import ua.com.renritra.R
import ui.BaseConfirmDialog

@StabilityInferred(parameters = 0)
class RemoveCardDialog : BaseConfirmDialog<String>() {

    override fun getCancelButtonText() = R.string.common_not_now

    override fun getConfirmButtonText() = R.string.payment_card_delete_alert_action

    override fun getMessageRes() = R.string.payment_card_delete_alert_description

    override fun getIconRes() = R.drawable.ic_delete_blue

    override fun getTitleRes() = R.string.payment_card_delete_alert_info

    /**
     * Throws if the dialog was created without arguments or without a "REMOVE_CARD_ID" string, so
     * whoever opens it must supply the id.
     */
    override fun getResult() = requireArguments().getString("REMOVE_CARD_ID")!!
}
