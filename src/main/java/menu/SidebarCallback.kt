package menu

import app.order.ui.SidebarItem

/**
 * Clicks from the side menu, handed to the screen that hosts the drawer.
 */
interface SidebarCallback {
    fun onProfileClick()
    fun onSettingsClick()
    fun onSummaryClick()
    fun onSidebarItemClick(item: SidebarItem)
}
