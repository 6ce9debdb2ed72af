/*
 * Holds the mutable map data for one ride-hailing order (driver position, route points, cached and
 * overview polylines, vehicle details and flags) and moves it through a Parcel by hand.
 * writeToParcel and CREATOR.createFromParcel must walk the fields in the same order. Lists go as a
 * count followed by each element, booleans as 1 or 0, and the nullable traffic level as a presence
 * flag plus a value. Only constructor properties are written; overlay and extraRoute are not.
 */
package activeorder5

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.google.android.gms.maps.model.Polyline as MapPolyline
import com.google.android.gms.maps.model.LatLng
import app.address.UIAddress
import app.drivers.model.DriverLocation

@StabilityInferred(parameters = 0)
data class RideHailingOrderMapSettings(
    var orderUid: String? = null,
    var driverLocation: LatLng? = null,
    var fullDriverLocation: DriverLocation? = null,
    var startRoutePoint: UIAddress? = null,
    var route: List<LatLng> = ArrayList(),
    var lastSelectedAddress: UIAddress? = null,
    var routePoints: List<UIAddress> = ArrayList(),
    var cachedRoute: ArrayList<UIAddress> = ArrayList(),
    var cachedPolyline: String = "",
    var overviewPolyline: String = "",
    var hasProcessingOrders: Boolean = false,
    var vehicleColor: String = "",
    var carType: String = "",
    var isNewSharedOrder: Boolean = false,
    var isIdleActive: Boolean = false,
    var trafficJamLevel: Int? = null
) : Parcelable {
    /**
     * Declared in the body, so it is left out of equals, hashCode, copy and the parcel; after a
     * round trip it is null.
     */
    var overlay: MapPolyline? = null
    /**
     * Also outside the constructor and the parcel, so every instance, including unparcelled ones,
     * starts with its own empty list.
     */
    val extraRoute: List<LatLng> = ArrayList()

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(orderUid)
        out.writeParcelable(driverLocation, flags)
        out.writeParcelable(fullDriverLocation, flags)
        out.writeParcelable(startRoutePoint, flags)

        // The count comes first so the reader knows how many elements follow; for example, a
        // two-point route writes 2 and then two LatLng parcelables.
        out.writeInt(route.size)
        route.forEach { out.writeParcelable(it, flags) }

        out.writeParcelable(lastSelectedAddress, flags)

        out.writeInt(routePoints.size)
        routePoints.forEach { out.writeParcelable(it, flags) }

        out.writeInt(cachedRoute.size)
        cachedRoute.forEach { out.writeParcelable(it, flags) }

        out.writeString(cachedPolyline)
        out.writeString(overviewPolyline)
        // Booleans travel as ints and are read back with != 0, so any nonzero int reads as true.
        out.writeInt(if (hasProcessingOrders) 1 else 0)
        out.writeString(vehicleColor)
        out.writeString(carType)
        out.writeInt(if (isNewSharedOrder) 1 else 0)
        out.writeInt(if (isIdleActive) 1 else 0)
        // presence flag, then the value when present
        val level = trafficJamLevel
        // The property is a var, so it is copied into a local first, which lets the compiler treat
        // it as non-null in the else branch.
        if (level == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(level)
        }
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * for Parcelable types.
     */
    companion object CREATOR : Parcelable.Creator<RideHailingOrderMapSettings> {
        override fun createFromParcel(parcel: Parcel): RideHailingOrderMapSettings {
            val orderUid = parcel.readString()
            // This class's loader is passed so that nested Parcelable types such as LatLng,
            // DriverLocation and UIAddress can be resolved.
            val driverLocation = parcel.readParcelable<LatLng>(RideHailingOrderMapSettings::class.java.classLoader)
            val fullDriverLocation = parcel.readParcelable<DriverLocation>(RideHailingOrderMapSettings::class.java.classLoader)
            val startRoutePoint = parcel.readParcelable<UIAddress>(RideHailingOrderMapSettings::class.java.classLoader)

            val routeSize = parcel.readInt()
            // The list is pre-sized to the written count, and each element is asserted non-null,
            // so a null element in the parcel throws here instead of entering the list.
            val route = ArrayList<LatLng>(routeSize).apply {
                repeat(routeSize) {
                    add(parcel.readParcelable(RideHailingOrderMapSettings::class.java.classLoader)!!)
                }
            }

            val lastSelectedAddress = parcel.readParcelable<UIAddress>(RideHailingOrderMapSettings::class.java.classLoader)

            val routePointsSize = parcel.readInt()
            val routePoints = ArrayList<UIAddress>(routePointsSize).apply {
                repeat(routePointsSize) {
                    add(parcel.readParcelable(RideHailingOrderMapSettings::class.java.classLoader)!!)
                }
            }

            val cachedRouteSize = parcel.readInt()
            val cachedRoute = ArrayList<UIAddress>(cachedRouteSize).apply {
                repeat(cachedRouteSize) {
                    add(parcel.readParcelable(RideHailingOrderMapSettings::class.java.classLoader)!!)
                }
            }

            // These assertions match the non-null String fields, which writeToParcel writes every
            // time.
            val cachedPolyline = parcel.readString()!!
            val overviewPolyline = parcel.readString()!!
            val hasProcessingOrders = parcel.readInt() != 0
            val vehicleColor = parcel.readString()!!
            val carType = parcel.readString()!!
            val isNewSharedOrder = parcel.readInt() != 0
            val isIdleActive = parcel.readInt() != 0
            // The presence flag is read first; 0 gives null without a second read, while 1
            // followed by 3 gives a level of 3.
            val trafficJamLevel : Int? = if (parcel.readInt() == 0) null else parcel.readInt()


            // Arguments are positional and must follow the constructor order; swapping two Strings
            // such as vehicleColor and carType would still compile but mix their values.
            return RideHailingOrderMapSettings(
                orderUid,
                driverLocation,
                fullDriverLocation,
                startRoutePoint,
                route,
                lastSelectedAddress,
                routePoints,
                cachedRoute,
                cachedPolyline,
                overviewPolyline,
                hasProcessingOrders,
                vehicleColor,
                carType,
                isNewSharedOrder,
                isIdleActive,
                trafficJamLevel
            )
        }

        /**
         * Only allocation is needed; the elements stay null until filled.
         */
        override fun newArray(size: Int): Array<RideHailingOrderMapSettings?> {
            return arrayOfNulls(size)
        }
    }
}
