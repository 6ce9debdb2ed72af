package ua.com.renritra.base.data.analytics.lorrovia

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.fragment.app.FragmentManager
import citysettings.UserInfo

/**
 * Stands in for the Lorrovia in-app survey SDK wrapper (the SDK is not served): it keeps the
 * fragment manager and rating icons the screens hand it and records the events sent, and shows
 * no survey.
 */
class LorroviaWrapper {
    private var fragmentManager: FragmentManager? = null
    private var ratingIcons: Pair<Int, Int>? = null
    val sentEvents = mutableListOf<Pair<String, String>>()

    fun setFragmentManager(fragmentManager: FragmentManager) {
        this.fragmentManager = fragmentManager
    }

    fun setRatingIcons(@DrawableRes selected: Int, @DrawableRes unselected: Int) {
        ratingIcons = selected to unselected
    }

    private var formIcons: Pair<Int, Int>? = null

    fun setFormIcons(@DrawableRes close: Int, @DrawableRes logo: Int) {
        formIcons = close to logo
    }

    fun sendEvent(context: Context, event: String, user: app.city2.User) {
        sentEvents.add(event to user.uid)
    }

    fun sendEvent(context: Context, event: String, userInfo: UserInfo) {
        sentEvents.add(event to userInfo.userId)
    }
}
