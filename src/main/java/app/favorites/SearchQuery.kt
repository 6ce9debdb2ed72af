/*
 * Holds a list of addresses together with the query string they belong to.
 */
package app.favorites

import app.address.UIAddress

data class SearchQuery(
        val list: List<UIAddress>,
        val query: String
)
