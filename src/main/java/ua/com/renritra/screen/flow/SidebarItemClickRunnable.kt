/*
 * Runs the action for one tapped sidebar item, dispatching on the item's subtype to a sidebar
 * event logged through the main view model and then a screen opened by ActivityNavigator.
 */
package ua.com.renritra.screen.flow

import ua.com.renritra.util.bundle.AboutScreen
import app.order.ui.SidebarItem
import app.navigation.ActivityNavigator

class SidebarItemClickRunnable(
    private val item: SidebarItem,
    private val activity: MainActivity
) : Runnable {

    override fun run() {
        // There is no else branch, so an item matching none of these subtypes does nothing; checks
        // run in order and the first match wins.
        when {
            item is SidebarItem.IconItem.Payment -> {
                activity.getMainViewModel().logSidebarEvent("Sidebar Payment")
                ActivityNavigator.openPaymentsList(activity)
            }

            item is SidebarItem.SettingsItem.Settings -> {
                activity.getMainViewModel().logSidebarEvent("Sidebar Settings")
                ActivityNavigator.openSettingsForResult(activity)
            }
            item is SidebarItem.IconItem.Favorites -> {
                activity.getMainViewModel().logSidebarEvent("Sidebar Favorites")
                ActivityNavigator.openFavorites(activity)
            }
            item is SidebarItem.SettingsItem.AboutService -> {
                activity.getMainViewModel().logSidebarEvent("Sidebar About Service")
                ActivityNavigator.openAboutService(activity, AboutScreen.HOME)
            }
            item is SidebarItem.IconItem.FreeRides -> {
                activity.getMainViewModel().logSidebarEvent("Sidebar Promocodes")
                ActivityNavigator.openFreeRides(activity)
            }
            // Support, like WhatsNew and Business below, logs no sidebar event in this method.
            item is SidebarItem.IconItem.Support -> activity.callSupport()
            item is SidebarItem.IconItem.RecentAddress -> {
                activity.getMainViewModel().logSidebarEvent("Sidebar Trips")
                ActivityNavigator.openOrdersHistory(activity)
            }
            item is SidebarItem.IconItem.WhatsNew -> ActivityNavigator.openWhatsNew(activity)
            item is SidebarItem.IconItem.Business -> {
                // The browser URL is read from the view model when the runnable runs, not when it
                // is built.
                ActivityNavigator.openUrlInBrowser(activity, activity.getMainViewModel().getBusinessUrl())
            }
        }
    }
}
