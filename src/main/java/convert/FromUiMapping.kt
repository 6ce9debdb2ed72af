/*
 * Converts UI address models back to domain forms: it either reverse-maps and fully formats an
 * address, or copies Google fields into an autocomplete record.
 */
package convert

import address.GoogleAutocompleteAddress
import app.mapper5.AddressMapper
import app.address.UIAddress
import app.util.formatFullAddress

internal fun UIAddress.toKeyString(): String {
    val mapper = AddressMapper(this.isFromHistory)
    val mappedAddress = mapper.reverseMap(this)
    return mappedAddress.formatFullAddress()
}

/**
 * The UI sourceType has no field here and is dropped.
 */
internal fun UIAddress.UIGoogleData.toGoogleAutocompleteAddress(): GoogleAutocompleteAddress {
    return GoogleAutocompleteAddress(
        additionalInfo = additionalInfo,
        id = id,
        name = name,
        originalName = originalName
    )
}
