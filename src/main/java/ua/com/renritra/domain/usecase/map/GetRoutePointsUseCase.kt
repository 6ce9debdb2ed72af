/*
 * Asks the route section for the points of a route through a list of locations, rounding each
 * coordinate first. The result is a single String.
 */
package ua.com.renritra.domain.usecase.map

import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.models.location.Location
import ua.com.renritra.domain.usecase.base.UseCase
import ua.com.renritra.domain.util.roundTo

class GetRoutePointsUseCase(private val dataSection: DataSource.RouteSection) : UseCase.SingleUseCaseWithParams<GetRoutePointsUseCase.Param, String> {
    override fun execute(param: Param) = dataSection.getRoutePoints(param.list.roundCoordinates)

    /**
     * Rounds in place: each Location in the caller's list has its latitude and longitude
     * overwritten, and the new list holds the same objects. An empty list yields an empty list.
     */
    private val List<Location>.roundCoordinates: List<Location>
        get() = this.asSequence()
                .map { it.latitude = it.latitude.roundTo(); it; }
                .map { it.longitude = it.longitude.roundTo(); it; }
                .toList()

    data class Param(val list: List<Location>)

}
