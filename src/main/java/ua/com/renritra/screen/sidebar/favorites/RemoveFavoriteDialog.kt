/*
 * A confirmation dialog for deleting a favourite. It supplies the title, description, header icon
 * and button texts to BaseConfirmDialog, and it carries an Int as its data.
 */
package ua.com.renritra.screen.sidebar.favorites

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import ua.com.renritra.R
import ua.com.renritra.screen.base.BaseConfirmDialog

class RemoveFavoriteDialog : BaseConfirmDialog<Int>() {
    /**
     * Throws if the dialog has no arguments; if the key is missing, Bundle.getInt returns 0.
     */
    override val data: Int
        get() = arguments!!.getInt("REMOVE_FAVORITE_ID")

    @get:StringRes
    override val descriptionId: Int
        get() = R.string.fav_addresses_delete_alert_description

    @get:DrawableRes
    override val headerIcon: Int
        get() = R.drawable.ic_delete_blue

    @get:StringRes
    override val cancelText: Int
        get() = R.string.common_not_now

    @get:StringRes
    override val confirmText: Int
        get() = R.string.fav_addresses_delete_alert_action

    @get:StringRes
    override val titleId: Int
        get() = R.string.fav_addresses_delete_alert_info
}
