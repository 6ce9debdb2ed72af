/*
 * Drives a navigation drawer's content: it looks up its views in contentView once, shows a user
 * header and a list of sidebar items, and locks or unlocks the drawer. A progress animation plays
 * from construction until the first showSidebarItems call stops it and fills the list. Item taps
 * pass the tapped SidebarItem to itemClickListener, while the avatar, switch account and year
 * summary views each call a different method of sidebarClickListener. setUser refreshes the header
 * at any time.
 */
package order.flow

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.SidebarAdapter
import app.callbacks.StateListener
import app.callbacks.VisibilityCallbacks
import app.city2.User
import app.holiday.HolidayResourceHelper
import app.mapping.accountName
import app.mapping.switchAccountRes
import app.mapping.userAvatarRes
import app.mapping.userDisplayName
import app.mapping.userNameIconRes
import app.order.ui.SidebarItem
import app.ui.ext.hide
import app.ui.ext.show
import ui.recycler.ItemAdapter
import com.airbnb.lottie.LottieAnimationView
import ua.com.renritra.R

@StabilityInferred(parameters = 0)
class SideBarController(
    private val drawerLayout: DrawerLayout,
    private val contentView: View,
    private val itemClickListener: StateListener,
    private val sidebarClickListener: VisibilityCallbacks,
    private val resourceHelper: HolidayResourceHelper
) {

    /**
     * The layout manager is set as the view is looked up, so the list is ready to lay out once
     * init attaches the adapter.
     */
    private val itemsRecyclerView = contentView.findViewById<RecyclerView>(R.id.rvSidebarItems).apply {
        layoutManager = LinearLayoutManager(context)
    }
    private val userNameView = contentView.findViewById<TextView>(R.id.tvSidebarUserName)
    private val accountNameView = contentView.findViewById<TextView>(R.id.tvSidebarAccountName)
    private val userAvatarView = contentView.findViewById<ImageView>(R.id.ivSidebarUserAvatar)
    private val switchAccountView = contentView.findViewById<ImageView>(R.id.ivSwitchAccount)
    private val progressView = contentView.findViewById<LottieAnimationView>(R.id.lavProgress)
    private val yearSummaryView = contentView.findViewById<ConstraintLayout>(R.id.clYearSummary)

    private val sidebarAdapter = SidebarAdapter()

    init {
        with(itemsRecyclerView) {
            adapter = sidebarAdapter
        }
        with(sidebarAdapter) {
            // The position and view are dropped; only the tapped item is passed on.
            setClickListener(object : ItemAdapter.OnItemClickListener<SidebarItem> {
                override fun onItemClick(item: SidebarItem, position: Int, view: View) {
                    itemClickListener.onStateChanged(item)
                }
            })
        }
        // The avatar calls onShow, switch account calls onHide and the year summary calls
        // onDismiss.
        userAvatarView.setOnClickListener { sidebarClickListener.onShow() }
        switchAccountView.setOnClickListener { sidebarClickListener.onHide() }
        yearSummaryView.setOnClickListener { sidebarClickListener.onDismiss() }
        // The animation runs from construction until showSidebarItems hides it.
        showProgress()
    }

    private fun hideProgress() {
        progressView.hide()
        progressView.cancelAnimation()
    }

    private fun showProgress() {
        progressView.playAnimation()
        progressView.show()
    }

    /**
     * The avatar depends on the holiday state read from resourceHelper at call time, so a later
     * holiday change shows only after another setUser. The switch account icon reflects
     * canSwitchAccount, though the click listener is attached either way.
     */
    fun setUser(user: User, canSwitchAccount: Boolean) {
        with (userNameView) {
            text = user.userDisplayName(context)
            setCompoundDrawablesWithIntrinsicBounds(0, 0, user.userNameIconRes(), 0)
        }
        accountNameView.setText(user.accountName())
        userAvatarView.setImageResource(user.userAvatarRes(resourceHelper.getHolidayState()))
        switchAccountView.setImageResource(user.switchAccountRes(canSwitchAccount))
    }

    /**
     * Progress stops first, and the whole list is then replaced, so each call shows exactly the
     * given items; an empty list still hides the progress.
     */
    fun showSidebarItems(sideBarItems: List<SidebarItem>) {
        hideProgress()
        sidebarAdapter.resetItems(sideBarItems)
    }

    /**
     * LOCK_MODE_LOCKED_CLOSED keeps the drawer closed and stops the user opening it by swipe until
     * unlockSidebar restores LOCK_MODE_UNLOCKED.
     */
    fun lockSidebar() {
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    fun unlockSidebar() {
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
    }

    /**
     * The value goes to the adapter unchanged; chat and news counts use separate adapter methods.
     */
    fun setUnreadChatsCount(stateId: Int) {
        sidebarAdapter.setUnreadChatCount(stateId)
    }

    fun setUnreadNewsCount(stateId: Int) {
        sidebarAdapter.setUnreadNotificationCount(stateId)
    }
}
