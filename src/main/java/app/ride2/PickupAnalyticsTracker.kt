/*
 * Turns pickup-screen events into named analytics events with nested parameter maps, sent through
 * the map event tracker. Callers pass one PickupScreenParams subtype to track, which dispatches to
 * a private sender that builds the map and hands it to sendEvent. The senders share lastSectorId:
 * the fixed-place sheet sender records the sector it reported and skips an immediate repeat, while
 * every other sender clears it, so the same sheet is reported again once another event comes
 * between. Three of the four senders drop the event when no cached city is available.
 */
package app.ride2

import address.RestrictedPickupSector
import address.RestrictedPickupSectorPoint
import app.analytics5.MapEventTracker
import app.user.sections.GetCachedCityUseCase
import geo.LatLng2
import app.analytics3.TrackingHelper
import android.location.Location

class PickupAnalyticsTracker(
        private val paramEventUseCase: MapEventTracker,
        private val getCachedCityUseCase: GetCachedCityUseCase) {

    // id of the last restricted sector reported, so the same sheet is not sent twice in a row
    private var lastSectorId = ""

    /**
     * Clearing lastSectorId first means the next fixed-place sheet is always sent, even for the
     * sector shown last, and this happens even when the missing city stops the event.
     */
    private fun sendPickupRecommendationChosen(pinLocation: LatLng2, pickupPoint: LatLng2) {
        lastSectorId = ""
        val cityID = getCachedCityUseCase.getCity()?.id ?: return
        sendEvent(
                "main_screen_pickup_recommendation_chosen",
                mapOf(
                        "CityID" to cityID,
                        "pin_location" to mapOf(
                                "latitude" to pinLocation.lat.toString(),
                                "longitude" to pinLocation.lng.toString()),
                        "pickup_point_chosen" to mapOf(
                                "latitude" to pickupPoint.lat.toString(),
                                "longitude" to pickupPoint.lng.toString()
                        )
                )
        )
    }

    /**
     * The reset runs before the early returns, so an empty point list or missing city still clears
     * the sheet dedupe.
     */
    private fun sendPickupRecommendation(pinLocation: LatLng2, pickupPoints: List<LatLng2>) {
        lastSectorId = ""
        if (pickupPoints.isEmpty()) return
        val cityID = getCachedCityUseCase.getCity()?.id ?: return
        // Points are sent nearest first by straight-line distance to the pin; points 300 m and 50
        // m away go out as the 50 m point, then the 300 m point.
        val sortedPickupPoints = pickupPoints.sortedWith(Comparator { o1, o2 ->
            compareValues(
                    distanceBetween(o1, pinLocation),
                    distanceBetween(o2, pinLocation))
        }
        )
        sendEvent(
                "main_screen_pickup_recommendation",
                mapOf(
                        "CityID" to cityID,
                        "pin_location" to mapOf(
                                "latitude" to pinLocation.lat.toString(),
                                "longitude" to pinLocation.lng.toString()),
                        "pickup_points" to sortedPickupPoints.map {
                            mapOf(
                                    "latitude" to it.lat.toString(),
                                    "longitude" to it.lng.toString()
                            )
                        }
                )
        )
    }

    /**
     * A null selection sends nothing but still clears lastSectorId.
     */
    private fun sendFixedPlaceConfirm(selectedPoint: RestrictedPickupSectorPoint?) {
        lastSectorId = ""
        if (selectedPoint == null) return
        val cityID = getCachedCityUseCase.getCity()?.id ?: return
        sendEvent(
                "pick_up_fixed_place_bottom_sheet_confirm",
                mapOf(
                        "CityID" to cityID,
                        "choosed_point" to mapOf(
                                "coordinates" to TrackingHelper.getLatLng(selectedPoint.location),
                                "name" to selectedPoint.name
                        )
                )
        )
    }

    /**
     * Only back-to-back reports of the same sector id are suppressed; unlike the other senders, a
     * missing city is sent as an empty string instead of dropping the event.
     */
    private fun sendFixedPlaceSheet(sector: RestrictedPickupSector) {
        if (sector.id == lastSectorId) return
        lastSectorId = sector.id
        val cityID = getCachedCityUseCase.getCity()?.id ?: ""
        // Any failure reading the type field of the sector location falls back to an empty string,
        // so a malformed sector still produces the event.
        val fixedPlaceType = kotlin.runCatching {
            sector.location.get("type").getAsString()
        }.getOrDefault("")
        val fixedPlaceSchedule = sector.openingHours ?: ""
        sendEvent(
                "pick_up_fixed_place_bottom_sheet",
                mapOf(
                        "CityID" to cityID,
                        "fixed_place_schedule" to fixedPlaceSchedule,
                        "fixed_place_name" to sector.name,
                        "fixed_place_type" to fixedPlaceType,
                        "pickup_points" to sector.points.map {
                            mapOf(
                                    "coordinates" to TrackingHelper.getLatLng(it.location),
                                    "name" to it.name
                            )
                        }
                )
        )
    }

    /**
     * Each subtype maps to exactly one sender; the call returns nothing and gives no sign of
     * whether an event was sent.
     */
    fun track(params: PickupScreenParams) {
        when (params) {
            is PickupScreenParams.RestrictedAreaPickupPointsShowed ->
                sendFixedPlaceSheet(params.restrictedPickupSector)
            is PickupScreenParams.RestrictedPickupPointSelected ->
                sendFixedPlaceConfirm(params.selectedSectorPoint)
            is PickupScreenParams.PriorityPickupPointsShowed -> sendPickupRecommendation(
                    params.pinLocation,
                    params.pickupPoints)
            is PickupScreenParams.PriorityPickupPointSelected -> sendPickupRecommendationChosen(
                    params.pinLocation,
                    params.selectedPickupPoint)
        }
    }

    /**
     * The event name and its parameter map are wrapped together in a single MapParams.
     */
    private fun sendEvent(eventName: String, event: Map<String, Any>) {
        paramEventUseCase.send(
                MapEventTracker.MapParams(
                        event = eventName,
                        paramsList = event
                ))
    }

    /**
     * Events track accepts; each one carries just the data its sender puts in the map.
     */
    sealed class PickupScreenParams {
        /**
         * Pickup points recommended to the user were shown
         * @param pickupPoints - recommended pickup points
         * @param pinLocation - user selected location
         */
        data class PriorityPickupPointsShowed(val pinLocation: LatLng2, val pickupPoints: List<LatLng2>)
            : PickupScreenParams()

        /**
         * User clicked on a pickup point recommendation
         * @param selectedPickupPoint - the chosen recommended pickup point
         * @param pinLocation - location of users pin on map
         */
        data class PriorityPickupPointSelected(
                val pinLocation: LatLng2,
                val selectedPickupPoint: LatLng2)
            : PickupScreenParams()

        /**
         * User selected point from the list of restricted area points.
         */
        data class RestrictedPickupPointSelected(
                val selectedSectorPoint: RestrictedPickupSectorPoint?)
            : PickupScreenParams()

        /**
         * Points of the restricted area sector shown to the user
         */
        data class RestrictedAreaPickupPointsShowed(
                val restrictedPickupSector: RestrictedPickupSector)
            : PickupScreenParams()
    }

    /** Straight-line metres between two points. */
    private fun distanceBetween(from: LatLng2, to: LatLng2): Float {
        // The Android call writes the distance into result[0], so a one-slot array is enough.
        val result = FloatArray(1)
        Location.distanceBetween(from.lat, from.lng, to.lat, to.lng, result)
        return result[0]
    }
}
