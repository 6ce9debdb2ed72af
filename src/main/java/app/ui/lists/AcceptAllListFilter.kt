package app.ui.lists

import app.order.ui.Favorite as OrderStatusViewHolder
import favorites2.FavoritesFragment

/**
 * Treats every list as empty, whatever holders it contains.
 */
class AcceptAllListFilter : FavoritesFragment() {
    override fun isEmptyList(list: List<OrderStatusViewHolder>) = true
}
