/*
 * Subclass of FavoritesMenuFragment whose isDataEmpty reports empty for every list, even non-empty
 * ones.
 */
package ua.com.renritra.screen.debug

import ua.com.renritra.models.UIFavorite
import ua.com.renritra.screen.sidebar.favorites.FavoritesMenuFragment

class FavoritesMenuFragmentDebug : FavoritesMenuFragment() {

    override fun isDataEmpty(list: MutableList<UIFavorite>): Boolean {
        return true
    }
}
