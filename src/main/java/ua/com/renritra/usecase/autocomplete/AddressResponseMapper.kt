/*
 * Turns an autocomplete response into a list of UIAddress values for an RxJava map step, with the
 * response's source type driving the mapper.
 */
package ua.com.renritra.usecase.autocomplete

import io.reactivex.functions.Function
import ua.com.renritra.domain.models.address.GoogleAutocompleteAddressResponse
import ua.com.renritra.models.UIAddress
import ua.com.renritra.models.mapper.map.UiAddressFromGoogleAutocompleteMapper

internal object AddressResponseMapper :
    Function<GoogleAutocompleteAddressResponse, List<UIAddress>> {
    override fun apply(it: GoogleAutocompleteAddressResponse): List<UIAddress> {
        // A response with no source type yields an empty list rather than an error, so the stream
        // still emits.
        val sourceType = it.sourceType ?: return emptyList()
        return UiAddressFromGoogleAutocompleteMapper(sourceType).mapList(it.details)
    }
}
