package app.wallet

import androidx.compose.runtime.internal.StabilityInferred
import ua.com.renritra.R
import ui.BaseConfirmDialog

@StabilityInferred(parameters = 0)
class RemoveCardDialog : BaseConfirmDialog<String>() {

    override val cancelButtonText = R.string.common_not_now

    override val confirmButtonText = R.string.payment_card_delete_alert_action

    override val messageRes = R.string.payment_card_delete_alert_description

    override val iconRes = R.drawable.ic_delete_blue

    override val titleRes = R.string.payment_card_delete_alert_info

    /**
     * The result is the card id read from the "REMOVE_CARD_ID" argument; it throws if the dialog
     * was shown without that argument.
     */
    override fun getResult() = requireArguments().getString("REMOVE_CARD_ID")!!
}
