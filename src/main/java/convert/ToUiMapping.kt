/*
 * Copies a Google autocomplete address into UI Google data and adds an optional source type that
 * defaults to null.
 */
package convert

import address.GoogleAutocompleteAddress
import app.address.UIAddress

internal fun GoogleAutocompleteAddress.toUiGoogleData(sourceType: String? = null): UIAddress.UIGoogleData {
    return UIAddress.UIGoogleData(
        additionalInfo = additionalInfo,
        id = id,
        name = name,
        originalName = originalName,
        sourceType = sourceType
    )
}
