/*
 * One-time event carrying an address query, empty by default.
 */
package ua.com.renritra.screen.sidebar.favorites.addfavorite

internal data class AddAddressEvent(val query: String = "") : Event()
