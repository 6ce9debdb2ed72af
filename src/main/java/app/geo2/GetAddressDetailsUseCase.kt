/*
 * Reuses the nearest-address lookup and keeps only its details list, so the same Param, rounding
 * and geocode tagging apply.
 */
package app.geo2

import address.Address2
import io.reactivex.rxjava3.core.Single

class GetAddressDetailsUseCase(private val getAddressesNearestUseCase: GetAddressesNearestUseCase) {

    fun getAddressDetails(param: GetAddressesNearestUseCase.Param): Single<List<Address2>> {
        return getAddressesNearestUseCase.execute(param).map { it.details }
    }
}
