/*
 * Drives a navigation drawer's sidebar content view. It looks up its child views once at
 * construction, wires the menu list to a RecyclerView adapter, and forwards clicks to the two
 * injected listeners. A Lottie progress animation shows from construction until showSidebarItems
 * hides it and hands the list to the adapter. setContent fills the user header separately, the
 * drawer can be locked closed or unlocked, and the unread and promo counts go straight to the
 * adapter.
 */
package ua.com.renritra.screen.flow

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView

import ua.com.renritra.R
import ua.com.renritra.domain.models.user.User
import ua.com.renritra.models.SidebarMenuItem
import ua.com.renritra.screen.sidebar.SidebarClickListener
import ua.com.renritra.screen.sidebar.SidebarItemClickListener
import ua.com.renritra.screen.sidebar.SidebarItemsRVAdapter
import ua.com.renritra.uicomponents.util.view.gone
import ua.com.renritra.uicomponents.util.view.visible
import ua.com.renritra.uicomponents.views.base.ItemClickListener
import ua.com.renritra.util.getAccountSwitchIcon
import ua.com.renritra.util.getAccountTitle
import ua.com.renritra.util.getDrawableEnd
import ua.com.renritra.util.getName
import ua.com.renritra.util.getSidebarAvatar

class FlowSidebarHelper(
    private val drawer: DrawerLayout,
    private val sideBarContentView: View,
    private val itemClickListener: SidebarItemClickListener,
    private val sidebarClickListener: SidebarClickListener
) {

    private val sidebarItemsRecycler: RecyclerView = sideBarContentView.findViewById(R.id.rvSidebarItems)
    private val userNameView: TextView = sideBarContentView.findViewById(R.id.tvSidebarUserName)
    private val accountNameView: TextView = sideBarContentView.findViewById(R.id.tvSidebarAccountName)
    private val avatarView: ImageView = sideBarContentView.findViewById(R.id.ivSidebarUserAvatar)
    private val switchAccountView: ImageView = sideBarContentView.findViewById(R.id.ivSwitchAccount)
    private val progressView: LottieAnimationView = sideBarContentView.findViewById(R.id.sidebarProgressView)

    /**
     * Properties initialize in declaration order, so sidebarItemsRecycler must stay declared above
     * this. The adapterSetup label lets the inner apply assign the adapter rather than the
     * RecyclerView itself.
     */
    private val itemsAdapter: SidebarItemsRVAdapter = SidebarItemsRVAdapter().apply adapterSetup@{
        sidebarItemsRecycler.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@adapterSetup
        }
        setItemClickListener(object : ItemClickListener<SidebarMenuItem> {
            override fun onItemClick(item: SidebarMenuItem, position: Int, view: View) {
                // Only the item is forwarded; the adapter position and clicked view are dropped.
                this@FlowSidebarHelper.itemClickListener.onItemClick(item)
            }
        })
    }

    init {
        // The edit-profile button gets a listener that does nothing on tap.
        sideBarContentView.findViewById<Button>(R.id.btSidebarEditProfile).setOnClickListener(NoOpClickListener)
        switchAccountView.setOnClickListener { sidebarClickListener.onSwitchAccountClick() }
        // Progress stays visible until showSidebarItems is first called.
        showProgress()
    }

    private fun hideProgress() {
        progressView.gone()
        progressView.cancelAnimation()
    }

    private fun showProgress() {
        progressView.playAnimation()
        progressView.visible()
    }

    /**
     * LOCK_MODE_LOCKED_CLOSED keeps the drawer closed and blocks opening it by gesture;
     * enableDrawer restores normal behaviour.
     */
    fun disableDrawer() = drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

    fun enableDrawer() = drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)

    /**
     * Touches only the header views, so it can run before or after showSidebarItems without
     * affecting the list or the progress.
     */
    fun setContent(user: User, canAccountSwitch: Boolean) {
        userNameView.run {
            val context = context
            text = user.getName(context)
            // Only the end slot gets a drawable; a zero resource ID leaves the start, top and
            // bottom slots empty.
            setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                user.getDrawableEnd(),
                0
            )
        }
        accountNameView.text = user.getAccountTitle()
        avatarView.setImageResource(user.getSidebarAvatar())
        switchAccountView.setImageResource(user.getAccountSwitchIcon(canAccountSwitch))
    }

    /**
     * Each call hides the progress again, which is harmless if it is already hidden, and replaces
     * the adapter's list.
     */
    fun showSidebarItems(sideBarItems: List<SidebarMenuItem>) {
        hideProgress()
        itemsAdapter.updateItems(sideBarItems)
    }

    fun updateUnreadEventsCount(unreadEventsCount: Int) = itemsAdapter.updateUnreadEventsCount(unreadEventsCount)

    fun updateUnusedPromoCount(unusedPromoCount: Int) = itemsAdapter.updateUnusedPromoCount(unusedPromoCount)

    /**
     * Stateless singleton, so one instance can serve any number of views.
     */
    private object NoOpClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
        }
    }
}
