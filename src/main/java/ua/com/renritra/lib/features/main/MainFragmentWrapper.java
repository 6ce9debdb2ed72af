/*
 * Describes each entry of the main navigation menu. An entry holds the fragment class it opens
 * (null for the three action entries WriteDev, CallSupport and Enter), its title string, menu id,
 * active, inactive and event icons, and a navmenu mode. NavMenuRecyclerListAdapter uses that mode
 * as the item's view type. The two create lookups map a fragment class or a menu id back to its
 * entry, and fall back to Order when nothing matches.
 */
package ua.com.renritra.lib.features.main;

import androidx.fragment.app.Fragment;

import ua.com.renritra.lib.R;
import ua.com.renritra.lib.features.adresses.AddressesFragment;
import ua.com.renritra.lib.features.cards.CardsFragment;
import ua.com.renritra.lib.features.notifications.NotificationsFragment;
import ua.com.renritra.lib.features.order.OrderFragment;
import ua.com.renritra.lib.features.order_history.HistoryOrdersFragment;
import ua.com.renritra.lib.features.promo.PromoFragment;
import ua.com.renritra.lib.features.settings.SettingsFragment;
import ua.com.renritra.lib.features.shared.AboutFragment;

public enum MainFragmentWrapper {
    /**
     * The last argument is the navmenu mode. 8 matches the adapter's MODE_ITEM and 16 its
     * MODE_FOOTER, while 4 matches no adapter constant and so always gets the default item layout.
     * Every entry passes -1 as its event icon.
     */
    Order(OrderFragment.class, R.string.main_menu_order, R.id.navigation_menu_item_order, R.drawable.ic_taxi_blue, R.drawable.ic_taxi_gray, -1, 4),
    History(HistoryOrdersFragment.class, R.string.main_menu_history, R.id.navigation_menu_item_history, R.drawable.ic_history_blue, R.drawable.ic_history_gray, -1, 8),
    Notifications(NotificationsFragment.class, R.string.main_menu_notifications, R.id.navigation_menu_item_notifications, R.drawable.ic_notifications_blue, R.drawable.ic_notifications_gray, -1, 8),
    Promocodes(PromoFragment.class, R.string.main_menu_promocodes, R.id.navigation_menu_item_promocodes, R.drawable.ic_akcia_blue, R.drawable.ic_akcia_gray, -1, 8),
    Cards(CardsFragment.class, R.string.main_menu_payment_cards, R.id.navigation_menu_item_cards, R.drawable.ic_card_blue, R.drawable.ic_card_gray, -1, 8),
    Addresses(AddressesFragment.class, R.string.instruction_order_favorite_addresses, R.id.navigation_menu_item_addresses, R.drawable.ic_fav_address_blue, R.drawable.ic_fav_address_gray, -1, 8),
    Settings(SettingsFragment.class, R.string.main_menu_settings, R.id.navigation_menu_item_settings, R.drawable.ic_settings_blue, R.drawable.ic_settings_gray, -1, 4),
    About(AboutFragment.class, R.string.main_menu_about, R.id.navigation_menu_item_about, R.drawable.ic_info_blue, R.drawable.ic_info_gray, -1, 4),
    WriteDev(null, R.string.main_menu_write_dev, R.id.navigation_menu_item_write_dev, R.drawable.ic_letter_gray_text, R.drawable.ic_letter_gray_text, -1, 16),
    CallSupport(null, R.string.main_menu_call_support, R.id.navigation_menu_item_call_support, R.drawable.ic_call_gray, R.drawable.ic_call_gray, -1, 16),
    Enter(null, R.string.main_menu_enter, R.id.navigation_menu_item_enter, R.drawable.ic_password_gray_text, R.drawable.ic_password_gray_text, -1, 16);

    private static final MainFragmentWrapper defaultMainFragmentWrapper = Order;
    private final int iconId;
    private final int inactiveIconId;
    private final int eventIconId;
    private final Class<? extends Fragment> clazz;
    private final int titleId;
    private final int menuId;
    private final int navmenuMode;

    MainFragmentWrapper(Class<? extends Fragment> clazz, int titleId, int menuId, int iconId, int inactiveIconId, int eventIconId, int navmenuMode) {
        this.clazz = clazz;
        this.titleId = titleId;
        this.menuId = menuId;
        this.iconId = iconId;
        this.inactiveIconId = inactiveIconId;
        this.eventIconId = eventIconId;
        this.navmenuMode = navmenuMode;
    }

    /**
     * Classes are compared by identity, so only the exact class matches. A subclass or an unlisted
     * class yields Order, and null returns WriteDev, the first constant whose class is null.
     */
    public static MainFragmentWrapper create(Class<? extends Fragment> clazz) {
        for (MainFragmentWrapper fragment : MainFragmentWrapper.values()) {
            if (fragment.clazz == clazz) {
                return fragment;
            }
        }
        return defaultMainFragmentWrapper;
    }

    /**
     * Scans in declaration order. An id that belongs to no entry, such as 0, yields Order rather
     * than null.
     */
    public static MainFragmentWrapper create(int menuId) {
        for (MainFragmentWrapper fragment : MainFragmentWrapper.values()) {
            if (fragment.menuId == menuId) {
                return fragment;
            }
        }
        return defaultMainFragmentWrapper;
    }

    public int getTitleId() {
        return titleId;
    }

    public Class<? extends Fragment> getClazz() {
        return clazz;
    }

    public int getMenuId() {
        return menuId;
    }

    public int getIconId() {
        return iconId;
    }

    /**
     * -1 marks "no event icon". Since every constant passes -1, this returns iconId for both true
     * and false; for example, History.getIconId(true) gives ic_history_blue.
     */
    public int getIconId(boolean isEvent) {
        if (isEvent && eventIconId != -1) return eventIconId;
        return iconId;
    }

    public int getInactiveIconId() {
        return inactiveIconId;
    }

    public int getNavmenuMode() {
        return navmenuMode;
    }
}
