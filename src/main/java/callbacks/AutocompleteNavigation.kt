package callbacks

import app.address.UIAddress
import app.order.ui.SelectAddress

/**
 * The screens the address search host opens for its fragments: the map picker, the add-address
 * form for an unknown query, the favourites list, and the map preview of an address.
 */
interface AutocompleteNavigation {
    fun openMapPicker()

    fun showAddAddressFragment(query: String)

    fun showDetailsFragment(data: SelectAddress)

    fun showAddressInFrame(address: UIAddress, actionType: Boolean)

    fun showAddressFragment(address: UIAddress)
}
