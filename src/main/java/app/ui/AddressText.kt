package app.ui

import address.Address2
import app.util.formatFullAddress

/**
 * The text a route row shows for an address: the provider's name when there is one, else the name
 * with the house number (and locality).
 */
object AddressText {
    fun format(address: Address2): String = address.formatFullAddress()
}
