/*
 * Favorites screen variant whose list is never reported as empty.
 */
package app.ui.lists

import app.order.ui.Favorite
import favorites2.FavoritesFragment

class AcceptAllListFilter : FavoritesFragment() {
    override fun isEmptyList(list: List<Favorite>) = true
}
