/*
 * Navigation callbacks the hosting activity implements; MenuFragment reports each clicked entry,
 * with the user kind, through onMenuItemClick.
 */
package ua.com.renritra.lib.features.main;

import android.os.Bundle;

public interface MainNavigator {
    void onMenuItemClick(MainFragmentWrapper menuItem, int userKind);

    void showOrder();

    void showMenu();

    void showConditions();

    void showSettings(Bundle data);
}
