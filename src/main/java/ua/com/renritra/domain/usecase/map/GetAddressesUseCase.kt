/*
 * Looks up addresses for a coordinate pair. Both values are rounded before the map data section is
 * queried, and every returned address can optionally be tagged with the geocode type.
 */
package ua.com.renritra.domain.usecase.map

import io.reactivex.Single
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.models.Address
import ua.com.renritra.domain.usecase.base.UseCase
import ua.com.renritra.domain.util.roundTo

class GetAddressesUseCase(private val dataSection: DataSource.MapSection) : UseCase.SingleUseCaseWithParams<GetAddressesUseCase.Param, List<Address>> {

    /**
     * Both coordinates go through roundTo with its default argument, so points that differ only
     * beyond that precision produce the same query.
     */
    override fun execute(param: Param): Single<List<Address>> =
        dataSection.getAddresses(param.lat.roundTo(), param.lng.roundTo())
            .map { mapGeocodeAddress(it, param.needGeocodeType) }

    private fun mapGeocodeAddress(
        list: List<Address>,
        needGeocodeType: Boolean
    ) =
        if (needGeocodeType) list.onEach { it.aType = "geocode" } else list

    data class Param(
        val lat: Double,
        val lng: Double,
        val needGeocodeType: Boolean = false
    )

    companion object
}
