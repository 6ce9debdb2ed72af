/*
 * Lists the sidebar menu entries. Each entry pairs an optional drawable and string resource with a
 * display type that decides whether it renders as icon and text, text only, or a divider. Resource
 * ids default to 0 when an entry omits them, and only the icon-and-text entries set both.
 */
package ua.com.renritra.models

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ua.com.renritra.R

enum class SidebarMenuItem(
        @DrawableRes val iconResId: Int = 0,
        @StringRes val nameResId: Int = 0,
        val displayItemType: DisplayItemType = DisplayItemType.ICON_AND_TEXT_SIDEBAR_ITEM_TYPE) {

    TRIP(R.drawable.ic_history, R.string.sidebar_history_title),
    PAYMENT(R.drawable.ic_card_dark, R.string.sidebar_payment_title),
    WHATS_NEW(R.drawable.ic_help, R.string.setting_whats_new),
    PROMOCODES(R.drawable.ic_promo_dark, R.string.payment_promocodes),
    FAVORITE_ADDRESSES(R.drawable.ic_favourite_dark, R.string.sidebar_favorites_title),
    DISPATCHER(R.drawable.ic_support, R.string.hp_title),
    /**
     * NO_VALUE is the divider entry and sets neither resource, so both of its ids stay 0.
     */
    NO_VALUE(displayItemType = DisplayItemType.DIVIDER_SIDEBAR_ITEM_TYPE),
    /**
     * SETTINGS and ABOUT set only a name, so their iconResId stays 0.
     */
    SETTINGS(nameResId = R.string.sidebar_settings_title, displayItemType = DisplayItemType.TEXT_ONLY_SIDEBAR_ITEM_TYPE),
    ABOUT(nameResId = R.string.sidebar_about_service_title, displayItemType = DisplayItemType.TEXT_ONLY_SIDEBAR_ITEM_TYPE);

    enum class DisplayItemType {
        ICON_AND_TEXT_SIDEBAR_ITEM_TYPE, TEXT_ONLY_SIDEBAR_ITEM_TYPE, DIVIDER_SIDEBAR_ITEM_TYPE
    }
}
