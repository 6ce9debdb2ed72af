/*
 * Supplies BaseConfirmDialog with a card id read from the fragment arguments as its data, plus
 * resource ids for the title, header icon, description and both buttons of a card-removal
 * confirmation.
 */
package ua.com.renritra.screen.sidebar.wallet

import ua.com.renritra.R
import ua.com.renritra.screen.base.BaseConfirmDialog

class RemoveCardDialog : BaseConfirmDialog<String>() {

    /**
     * Both !! throw if the arguments or their REMOVE_CARD_ID string are missing, so the dialog
     * must be given that key before this is read.
     */
    override val data: String
        get() = arguments!!.getString("REMOVE_CARD_ID")!!

    override val titleId: Int
        get() = R.string.payment_card_delete_alert_info

    override val headerIcon: Int
        get() = R.drawable.ic_delete_blue

    override val descriptionId: Int
        get() = R.string.payment_card_delete_alert_description

    override val cancelText: Int
        get() = R.string.common_not_now

    override val confirmText: Int
        get() = R.string.payment_card_delete_alert_action
}
