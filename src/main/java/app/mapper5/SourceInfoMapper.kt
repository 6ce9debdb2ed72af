/*
 * Wraps a Google autocomplete result into a UIAddress that holds only its name and its Google
 * data, tagged with the constructor's sourceType.
 */
package app.mapper5

import address.GoogleAutocompleteAddress
import app.address.UIAddress
import convert.toUiGoogleData
import ua.com.renritra.base.domain.models.mapper.BaseMapper

class SourceInfoMapper(private val sourceType: String) :
    BaseMapper<GoogleAutocompleteAddress, UIAddress>() {

    override fun map(from: GoogleAutocompleteAddress): UIAddress =
        UIAddress(
            name = from.name,
            googleData = from.toUiGoogleData(sourceType)
        )
}
