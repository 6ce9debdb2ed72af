/*
 * Holds sidebar event names, one per sidebar entry, each prefixed with "Sidebar", as plain string
 * constants.
 */
package ua.com.renritra.data.analytics.events

object SidebarEvents {

    const val SIDEBAR_SETTINGS = "Sidebar Settings"
    const val SIDEBAR_PAYMENT = "Sidebar Payment"
    const val SIDEBAR_PROMOCODES = "Sidebar Promocodes"
    const val SIDEBAR_TRIPS = "Sidebar Trips"
    const val SIDEBAR_FAVORITES = "Sidebar Favorites"
    const val SIDEBAR_CALL_SUPPORT = "Sidebar Call Support"
    const val SIDEBAR_ABOUT_SERVICE = "Sidebar About Service"
    /**
     * This one names an icon tap, not a menu entry.
     */
    const val SIDEBAR_CORPORATE_ACCOUNT_ICON_TAP = "Sidebar Corporate Account Icon Tap"
}
