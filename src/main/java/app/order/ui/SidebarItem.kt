package app.order.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ua.com.renritra.R

/**
 * Sealed class that represents items appearing in the sidebar menu.
 *
 * @param titleRes String resource id (optional).
 * @param title String (optional).
 */
sealed class SidebarItem(
    @StringRes val titleRes: Int = 0,
    val title: String? = null
) {

    /**
     * Menu item with an icon.
     *
     * @property iconRes Drawable resource id.
     */
    sealed class IconItem(
        @DrawableRes val iconRes: Int = 0,
        @StringRes titleRes: Int,
        title: String? = null
    ) : SidebarItem(titleRes, title) {

        /**
         * Recent address menu item.
         */
        object RecentAddress : IconItem(iconRes = R.drawable.ic_recent_address, titleRes = R.string.sidebar_history_title)

        /**
         * Payment menu item.
         */
        object Payment : IconItem(iconRes = R.drawable.ic_card_dark, titleRes = R.string.sidebar_payment_title)

        /**
         * What's New menu item.
         */
        object WhatsNew : IconItem(iconRes = R.drawable.ic_help, titleRes = R.string.setting_whats_new)

        /**
         * Free rides menu item.
         */
        object FreeRides : IconItem(iconRes = R.drawable.ic_promo_dark, titleRes = R.string.sidebar_free_rides_title)

        /**
         * Favorites menu item.
         */
        object Favorites : IconItem(iconRes = R.drawable.ic_favourite_dark, R.string.sidebar_favorites_title)

        /**
         * Support menu item.
         */
        object Support : IconItem(iconRes = R.drawable.ic_support, titleRes = R.string.hp_title)

        /**
         * Business menu item.
         */
        object Business : IconItem(iconRes = R.drawable.ic_work, titleRes = R.string.sidebar_evrivel_for_business_title)

        /**
         * Base class for menu items with a counter.
         */
        abstract class CounterItem : IconItem(0, 0) {

            /**
             * Counter value.
             */
            var value = 0
        }
    }

    /**
     * Sealed class that represents settings menu items.
     */
    sealed class SettingsItem(@StringRes titleRes: Int) : SidebarItem(titleRes) {

        /**
         * Settings menu item.
         */
        object Settings : SettingsItem(R.string.sidebar_settings_title)

        /**
         * About menu item.
         */
        object AboutService : SettingsItem(R.string.sidebar_about_service_title)
    }

    /**
     * Sealed class that represents menu item that appears at the bottom of the menu.
     */
    sealed class FooterItem : SidebarItem() {

        /**
         * Logout menu item.
         */
        object Logout : FooterItem()
    }
}
