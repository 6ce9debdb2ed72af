package app.geo2

import ua.com.renritra.domain.util.roundTo
import geo.LatLng2
import app.driver.LatLng2 as RoutePoint
import io.reactivex.rxjava3.core.Single
import order4.OrderFacade
import route.model.TrafficPolyline

class SearchAddressesUseCase(private val dataSection: OrderFacade.RouteEstimateApi) {

    data class Param(
        val list: List<LatLng2>,
        val isSharedTrip: Boolean,
        val orderUid: String?
    )

    /**
     * Rounds each LatLng2 in place with also, so the caller's list items are changed too.
     */
    private fun List<LatLng2>.roundCoordinates(): List<LatLng2> {
        return this.map {
            it.also { latLng ->
                latLng.lat = it.lat.roundTo()
                latLng.lng = it.lng.roundTo()
            }
        }
    }

    fun searchAddresses(
        param: Param
    ): Single<TrafficPolyline> {
        val roundedCoordinatesList = param.list.roundCoordinates().map { RoutePoint(it.lat, it.lng) }
        // The shared polyline needs an order uid (RouteEstimateApi.getTrafficPolyline asks for the
        // shared order's route); otherwise the regular polyline is asked for with an empty string
        // standing for a null uid. RouteEstimateApi takes app.driver.LatLng2 points.
        return if (param.isSharedTrip && param.orderUid != null) {
            dataSection.getTrafficPolyline(roundedCoordinatesList, param.orderUid)
        } else {
            dataSection.getRoutePolyline(roundedCoordinatesList, param.orderUid ?: "")
        }
    }
}
