package app.carclass2

import app.order.ui.UiCarClass

internal object AddressListUpdater {

    // Replaces the car class of the same type with the given one
    fun updateAddressList(
        addressList: MutableList<UiCarClass>,
        uiCarClass: UiCarClass?
    ): List<UiCarClass> {
        // Type match ignores case; a null selection never matches, so the non-null assertion below
        // is only reached with a value.
        val i = addressList.indexOfFirst { it.carClassType.equals(uiCarClass?.carClassType, ignoreCase = true) }
        if (i >= 0) {
            addressList[i] = uiCarClass!!
        }

        return addressList
    }
}
