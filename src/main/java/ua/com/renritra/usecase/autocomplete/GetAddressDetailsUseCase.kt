/*
 * Fetches details for one address id and converts them to a UIAddress, handing the whole Param to
 * the mapper so its name and favorite flag reach the result.
 */
package ua.com.renritra.usecase.autocomplete

import io.reactivex.Single
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.usecase.base.UseCase
import ua.com.renritra.models.UIAddress

class GetAddressDetailsUseCase(private val addressSection: DataSource.AddressSection) :
    UseCase.SingleUseCaseWithParams<GetAddressDetailsUseCase.Param, UIAddress> {

    class Param(val addressId: String, val originalName: String, val isFavorite: Boolean)

    override fun execute(param: Param): Single<UIAddress> =
        addressSection.getAddressDetails(param.addressId)
            .map(AddressDetailsMapper(param))
}
