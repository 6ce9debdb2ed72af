/*
 * Pager adapter whose pages follow OpenMode's declaration order, so position n maps to the nth
 * constant. The exhaustive when expressions show there are exactly two modes, each with its
 * fragment and localized tab title.
 */
package quadeLia

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.localization.getLocalizedString
import app.promo3.PromocodeFragment
import app.ui.pager.ListPagerAdapter
import invite.InviteFriendFragment
import ua.com.renritra.R

class PromoPagerAdapter(
        private val context: Context,
        fragmentManager: FragmentManager
) : ListPagerAdapter<OpenMode>(fragmentManager) {
    override fun getItem(position: Int): Fragment {
        // position must lie within OpenMode.values(), or the lookup throws
        // ArrayIndexOutOfBoundsException.
        val mode = OpenMode.values()[position]
        return when (mode) {
            OpenMode.MY_PROMOCODES -> PromocodeFragment.newInstance()
            OpenMode.INVITE_FRIEND -> InviteFriendFragment.createInstance()
        }
    }

    override fun getPageTitle(position: Int): CharSequence {
        val mode = OpenMode.values()[position]
        return when (mode) {
            OpenMode.MY_PROMOCODES -> context.getLocalizedString(R.string.my_promo_tab)
            OpenMode.INVITE_FRIEND -> context.getLocalizedString(R.string.invite_friend_tab)
        }
    }
}
