/*
 * Decides whether the home-screen state fits the given addresses and city. Both checks also
 * require isLocationGoogle.
 */
package app.mapping

import ua.com.renritra.domain.models.Address
import app.city2.City
import app.maps.HomeScreenState

fun HomeScreenState.matches(
        startAddress: Address?,
        destinationAddress: Address?,
        city: City?,
        isLocationGoogle: Boolean
): Boolean = when (this) {
    // Expanded needs both addresses present and in the same city. For example, cityId 5 for both
    // gives true when isLocationGoogle is true.
    HomeScreenState.Expanded -> matchesCode(startAddress, destinationAddress, isLocationGoogle)
    // Loading needs the start address to lie in the given city. Every other state gives false.
    HomeScreenState.Loading -> matchesEntity(startAddress, city, isLocationGoogle)
    else -> false
}

private fun matchesCode(startAddress: Address?, destinationAddress: Address?, isLocationGoogle: Boolean): Boolean {
    return startAddress != null &&
            destinationAddress != null &&
            startAddress.cityId == destinationAddress.cityId &&
            isLocationGoogle
}

private fun matchesEntity(startAddress: Address?, city: City?, isLocationGoogle: Boolean): Boolean {
    return startAddress != null && city != null && startAddress.cityId == city.id && isLocationGoogle
}
