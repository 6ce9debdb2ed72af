/*
 * Resolves the user's city for a coordinate pair. It rounds both values, queries the map section
 * and returns a Single with one City.
 */
package ua.com.renritra.domain.usecase.map

import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.models.location.City
import ua.com.renritra.domain.usecase.base.UseCase
import ua.com.renritra.domain.util.roundTo

class GetUserCityByLocationUseCase(private val dataSection: DataSource.MapSection) : UseCase.SingleUseCaseWithParams<GetUserCityByLocationUseCase.Param, City> {
    override fun execute(param: Param) = dataSection.getUserCity(param.lat.roundTo(), param.lng.roundTo())

    /**
     * Coordinates are stored raw and are rounded only when execute runs.
     */
    data class Param(val lat: Double, val lng: Double)
}
