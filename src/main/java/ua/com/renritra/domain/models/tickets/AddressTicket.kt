/*
 * Holds an address ticket and builds one pipe-separated string from its query, optional
 * description, optional address and city id.
 */
package ua.com.renritra.domain.models.tickets

import ua.com.renritra.domain.models.Address
import ua.com.renritra.domain.util.fullAddress

/**
 * Address ticket. Can contain address entity or only provided string query.
 */
data class AddressTicket(
        val query: String,
        val description: String,
        val cityId: Int,
        val address: Address?
) : Ticket() {
    /**
     * For example, query "Main 1", empty description, null address and cityId 5 give "Main 1|5";
     * the city id always comes last.
     */
    val fullDescription get() = query + formatDescription() + formatAddressQuery() + "|" + cityId

    private fun formatAddressQuery() = address?.let {
        val latlngAddress = Address.formatCoords(it.lat, it.lng)
        val fullAddress = it.fullAddress
        // When the formatted coordinates equal the full address, they are written once so that the
        // same text is not repeated.
        if (latlngAddress == fullAddress) {
            "|$latlngAddress"
        } else {
            "|$fullAddress|$latlngAddress"
        }
    }.orEmpty()

    /**
     * An empty description adds nothing, so the string never gains an empty "||" field.
     */
    private fun formatDescription() = if (description.isEmpty()) "" else "|$description"
}
