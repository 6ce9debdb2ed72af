/*
 * Holds the map screen's mutable data as one parcelable object: the current MapState and a saved
 * earlier one, user and driver positions, route points, and a cached route with its encoded
 * polyline. Its methods sort MapState values into groups, and clearDriverLocation uses the current
 * state to decide whether the driver position is kept.
 */
package ua.com.renritra.models.map

import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Polyline
import kotlinx.android.parcel.Parcelize
import ua.com.renritra.models.UIAddress
import ua.com.renritra.screen.flow.map.v2.state.MapState

@Parcelize
data class MapEntity(
  var mapState: MapState,
  var mapStateBeforeGpsDisabling: MapState,
  var lastSelectedOnMapLocation: LatLng? = null,
  var currentUserLocation: LatLng? = null,
  var lastFoundUserLocation: LatLng? = null,
  var userSettingsCity: UICity? = null,
  var identifier: String? = null,
  var driverLocation: LatLng? = null,
  var fullDriverLocation: UIDriverLocation? = null,
  var startRoutePoint: UIAddress? = null,
  var route: MutableList<LatLng> = mutableListOf(),
  var fullRoute: MutableList<LatLng> = mutableListOf(),
  var orderUid: String? = null,
  var currentUserCityId: Int? = null,
  var lastSelectedAddress: UIAddress? = null,
  var lastUserFoundAddress: UIAddress? = null,
  var routePoints: MutableList<UIAddress> = mutableListOf(),
  var invalidCity: Boolean = false,
  var needCurrentUserLocationCallback: Boolean = true,
  var cachedRoute: ArrayList<UIAddress> = arrayListOf(),
  var cachedPolyline: String = "",
  var isPoolCarClass: Boolean = false,
  var overviewPolyline: String = "",
  var hasProcessingOrders: Boolean = false,
  var vehicleColor: String = "",
  var carType: String = ""
) : Parcelable {
  var polyline: Polyline? = null

  fun clearDriverLocation() {
    // Driver data survives only in CarFound, Running and Arrived; any other state clears both
    // fields.
    if (mapState != MapState.CarFound && mapState != MapState.Running && mapState != MapState.Arrived) {
      driverLocation = null
      fullDriverLocation = null
    }
  }

  fun isBaseState() = mapState == MapState.Empty ||
      mapState == MapState.Normal ||
      mapState == MapState.InvalidAddress

  /**
   * Adds NoGps and NoPermissions to the three base states.
   */
  fun isDriversNeeded() = isBaseState() || mapState == MapState.NoGps ||
      mapState == MapState.NoPermissions

  /**
   * Tests the given state, not mapState.
   */
  fun isHomeState(state: MapState) = state == MapState.Empty ||
      state == MapState.Normal ||
      state == MapState.InvalidAddress ||
      state == MapState.AnotherCity ||
      state == MapState.NoPermissions

  /**
   * Stores the given list itself, not a copy.
   */
  fun setCachedRouteWithPolyline(route: ArrayList<UIAddress>, polyline: String) {
    cachedRoute = route
    cachedPolyline = polyline
  }
}
