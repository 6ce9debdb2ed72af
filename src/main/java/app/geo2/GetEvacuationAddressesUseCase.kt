/*
 * Looks up addresses near one fixed point, the evacuation finish point, and returns only their
 * details, with geocode tagging off by default.
 */
package app.geo2

import address.Address2
import io.reactivex.rxjava3.core.Single

class GetEvacuationAddressesUseCase(
    private val getAddressesUseCase: GetAddressesNearestUseCase
) {

    fun getEvacuationAddresses(): Single<List<Address2>> {
        // Evacuation finish point
        return getAddressesUseCase.execute(
            GetAddressesNearestUseCase.Param(
                lat = 47.017_365_397_711_28,
                lng = 28.802_529_304_244_63
            )
        ).map { it.details }
    }
}
