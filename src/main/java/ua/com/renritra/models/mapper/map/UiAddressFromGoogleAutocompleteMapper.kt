/*
 * Wraps a Google autocomplete suggestion in a UI address that carries only its name and Google
 * data. Every result is stamped with the source type given at construction. Coordinates, house
 * number and the other fields are left to the UIAddress defaults.
 */
package ua.com.renritra.models.mapper.map

import ua.com.renritra.domain.models.address.GoogleAutocompleteAddress
import ua.com.renritra.domain.models.mapper.Mapper
import ua.com.renritra.models.UIAddress

internal class UiAddressFromGoogleAutocompleteMapper(private val sourceType: String) : Mapper<GoogleAutocompleteAddress, UIAddress>() {

    private fun buildGoogleData(address: GoogleAutocompleteAddress): UIAddress.UIGoogleData =
            UIAddress.UIGoogleData(id = address.id, additionalInfo = address.additionalInfo, name = address.name,
                    originalName = address.originalName, sourceType = sourceType)

    override fun map(from: GoogleAutocompleteAddress): UIAddress =
            UIAddress(name = from.name, googleData = buildGoogleData(from))
}
