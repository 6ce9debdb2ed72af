/*
 * Pairs a list of addresses with the query text they belong to.
 */
package ua.com.renritra.screen.sidebar.favorites.addfavorite

import ua.com.renritra.models.UIAddress

internal data class SearchQuery(val list: List<UIAddress>, val query: String)
