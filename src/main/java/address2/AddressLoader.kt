/*
 * Fetches address details by id from the repository and maps them to a UIAddress, building a fresh
 * LocationMapper for each emission from the name, refresh and cached values carried in LoadParam.
 */
package address2

import app.address.UIAddress
import app.mapper5.LocationMapper
import app.payment.model.AppRepository.OrderHistory
import io.reactivex.rxjava3.core.Single

class AddressLoader(
    private val addressSection: OrderHistory
) {

    fun loadAddress(param: LoadParam): Single<UIAddress> {
        return addressSection.getAddressDetails(param.addressId)
            .map { addressDetails ->
                val mapper = LocationMapper(param.originalName, param.needsRefresh, param.cached)
                mapper.map(addressDetails)
            }
    }

    class LoadParam(
        val addressId: String,
        val originalName: String,
        val needsRefresh: Boolean,
        val cached: Boolean,
    )
}
