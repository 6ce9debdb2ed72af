package ua.com.renritra.screen.sidebar.favorites

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import ua.com.renritra.R
import ua.com.renritra.screen.base.BaseConfirmDialog

/**
 * Confirms removal of one favorite; the confirmed value is the list position stored in the
 * arguments.
 */
class RemoveFavoriteDialog : BaseConfirmDialog<Int>() {
    override val data: Int
        get() = arguments!!.getInt("REMOVE_FAVORITE_ID")

    @StringRes
    override fun getDescriptionId(): Int {
        return R.string.fav_addresses_delete_alert_description
    }

    @DrawableRes
    override fun getHeaderIcon(): Int {
        return R.drawable.ic_delete_blue
    }

    @StringRes
    override fun getCancelText(): Int {
        return R.string.common_not_now
    }

    @StringRes
    override fun getConfirmText(): Int {
        return R.string.fav_addresses_delete_alert_action
    }

    @StringRes
    override fun getTitleId(): Int {
        return R.string.fav_addresses_delete_alert_info
    }
}
