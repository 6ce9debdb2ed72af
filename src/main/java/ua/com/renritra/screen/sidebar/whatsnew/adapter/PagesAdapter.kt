/*
 * Backs the What's New pager with one fragment and one tab title per WhatsNewPage constant,
 * mapping each pager position to the constant at that index.
 */
package ua.com.renritra.screen.sidebar.whatsnew.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import ua.com.renritra.R
import ua.com.renritra.screen.base.mvvm.AbsMvvmFragment
import ua.com.renritra.screen.sidebar.whatsnew.PromocontentFragment
import ua.com.renritra.screen.sidebar.whatsnew.UserNotificationsFragment
import ua.com.renritra.util.getStringL

class PagesAdapter(private val context: Context, fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager) {

    override fun getItem(position: Int): Fragment {
        // The position indexes WhatsNewPage.values() directly, so any position outside 0 until
        // getCount() throws; position 0 gives the promo page and 1 the notifications page.
        val page: AbsMvvmFragment<*> = when (WhatsNewPage.values()[position]) {
            WhatsNewPage.PROMO -> PromocontentFragment.newInstance()
            WhatsNewPage.NOTIFS -> UserNotificationsFragment.newInstance()
        }

        return page
    }

    /**
     * Because the count comes from the enum, getItem and getPageTitle always receive a valid
     * index.
     */
    override fun getCount(): Int = WhatsNewPage.values().size

    override fun getPageTitle(position: Int): CharSequence {
        return when (WhatsNewPage.values()[position]) {
            WhatsNewPage.PROMO -> context.getStringL(R.string.whats_new_promo_tab)
            WhatsNewPage.NOTIFS -> context.getStringL(R.string.whats_new_notifications_tab)
        }
    }
}
