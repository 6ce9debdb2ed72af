/*
 * Adapts a fetched address-details response into a UIAddress for an RxJava map step, carrying the
 * caller's original name and favorite flag from the use-case parameters.
 */
package ua.com.renritra.usecase.autocomplete

import io.reactivex.functions.Function
import ua.com.renritra.domain.models.address.AddressDetailsResponse
import ua.com.renritra.models.UIAddress
import ua.com.renritra.models.mapper.map.UiAddressFromAddressDetailsMapper

internal class AddressDetailsMapper(private val param: GetAddressDetailsUseCase.Param) :
    Function<AddressDetailsResponse, UIAddress> {
    override fun apply(it: AddressDetailsResponse): UIAddress =
        UiAddressFromAddressDetailsMapper(param.originalName, param.isFavorite)
            .map(it)
}
