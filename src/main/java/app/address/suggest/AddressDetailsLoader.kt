/*
 * Loads one address by id from the order-history repository and maps it into a UIAddress with
 * LocationMapper, set up per call from the name and distance flag in AddressDetailsParam.
 */
package app.address.suggest

import address.AddressDetails2
import app.address.UIAddress
import app.mapper5.LocationMapper
import app.payment.model.AppRepository
import io.reactivex.rxjava3.core.Single

class AddressDetailsLoader(
    private val addressSection: AppRepository.OrderHistory,
) {

    fun loadAddressDetails(param: AddressDetailsParam): Single<UIAddress> {
        return addressSection
            .getAddressDetails(param.addressId)
            .map { mapAddressDetails(param, it) }
    }

    private fun mapAddressDetails(param: AddressDetailsParam, it: AddressDetails2): UIAddress {
        // The mapper is built per call because its settings come from the param; its third
        // argument is always false.
        return LocationMapper(
            param.originalName,
            param.withDistance,
            false
        ).map(it)
    }

    class AddressDetailsParam(
        val addressId: String,
        val originalName: String,
        val withDistance: Boolean,
    )
}
