package listener

/**
 * Told the text the rider entered for the favorite place.
 */
interface FavoriteActionListener {
    fun applyFavoriteName(result: String)
}
