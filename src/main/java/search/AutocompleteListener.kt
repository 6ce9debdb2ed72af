package search

import app.address.UIAddress

/**
 * What the address search screen asks of its activity: the chosen address, and the screens it
 * opens from the search (saved address, new address, map, address details).
 */
interface AutocompleteListener {

    fun onAddressSelected(address: UIAddress)

    fun showSavedAddress(uiAddress: UIAddress)

    fun showAddAddressScreen(query: String)

    fun showMapScreen()

    fun showAddressDetails(uiAddress: UIAddress)
}
