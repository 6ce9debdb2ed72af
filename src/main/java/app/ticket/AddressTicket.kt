/*
 * Builds an address-lookup ticket whose key() joins the query, an optional description, the
 * address's full text and coordinates, and the city id, all separated by pipes.
 */
package app.ticket

import address.Address2
import app.util.formatFullAddress

data class AddressTicket(
        val query: String,
        val description: String,
        val cityId: Int,
        val address: Address2?,
) : Ticket() {

    fun key(): String = query + descriptionKey() + addressKey() + "|" + cityId

    private fun addressKey(): String =
        address?.let {
                    val coordinates = Address2.formatCoordinates(it.lat, it.lng)
                    val formatted = it.formatFullAddress()
                    // Coordinates appear only once when the formatted address text equals them.
                    if (coordinates == formatted) "|$coordinates" else "|$formatted|$coordinates"
                }
                .orEmpty()

    private fun descriptionKey(): String = if (description.isEmpty()) "" else "|$description"
}
