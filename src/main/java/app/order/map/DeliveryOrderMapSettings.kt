/*
 * Holds what is needed to draw one delivery order on a map: driver position, route and route
 * points, cached route, polyline strings, vehicle colour and type, and several order flags.
 * Parcelable is implemented by hand: writeToParcel writes the fields in a fixed order and the
 * nested creator reads them back in that same order, so the two must always change together.
 * equals, hashCode and toString cover the fifteen constructor fields. pendingPoints and
 * orderMapState are left out of all of these and out of the parcel.
 */
package app.order.map

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import app.address.UIAddress
import app.drivers.model.DriverLocation
import com.google.android.gms.maps.model.Polyline as MapPolyline
import com.google.android.gms.maps.model.LatLng

/**
 * Most fields are var, so callers update one instance in place, and equals and hashCode read
 * whatever values the fields hold at call time.
 */
@StabilityInferred(parameters = 0)
data class DeliveryOrderMapSettings(
    var orderUid: String? = null,
    var driverLocation: LatLng? = null,
    var fullDriverLocation: DriverLocation? = null,
    var startRoutePoint: UIAddress? = null,
    val route: List<LatLng?> = mutableListOf<LatLng?>(),
    private val lastSelectedAddress: UIAddress? = null,
    var routePoints: MutableList<UIAddress?> = mutableListOf<UIAddress?>(),
    var cachedRoute: ArrayList<UIAddress?> = ArrayList<UIAddress?>(),
    var cachedPolyline: String = "",
    var overviewPolyline: String = "",
    var hasProcessingOrders: Boolean = false,
    var vehicleColor: String = "",
    var carType: String = "",
    var isNewSharedOrder: Boolean = false,
    val isIdleActive: Boolean = false
) : Parcelable {
    /**
     * Starts empty on every construction, including instances rebuilt by the creator, because it
     * is never written to the parcel.
     */
    val pendingPoints: MutableList<LatLng?> = ArrayList<LatLng?>()

    /**
     * Holds a live map Polyline object and is not parcelled, so a restored copy starts with null
     * here.
     */
    var orderMapState: MapPolyline? = null

    /**
     * Zero means the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the read order in createFromParcel exactly, because a Parcel
     * has no field names and is read back positionally.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.orderUid)
        out.writeParcelable(this.driverLocation, flags)
        out.writeParcelable(this.fullDriverLocation, flags)
        out.writeParcelable(this.startRoutePoint, flags)
        // Each list is written as its size followed by its elements, so the reader knows how many
        // to read; null elements are written as null and read back as null.
        out.writeInt(this.route.size)
        for (latLng in this.route) {
            out.writeParcelable(latLng, flags)
        }
        out.writeParcelable(this.lastSelectedAddress, flags)
        out.writeInt(this.routePoints.size)
        for (uiAddress in this.routePoints) {
            out.writeParcelable(uiAddress, flags)
        }
        out.writeInt(this.cachedRoute.size)
        for (uiAddress in this.cachedRoute) {
            out.writeParcelable(uiAddress, flags)
        }
        out.writeString(this.cachedPolyline)
        out.writeString(this.overviewPolyline)
        // Booleans are stored as 1 or 0, since this write uses an Int.
        out.writeInt(if (this.hasProcessingOrders) 1 else 0)
        out.writeString(this.vehicleColor)
        out.writeString(this.carType)
        out.writeInt(if (this.isNewSharedOrder) 1 else 0)
        out.writeInt(if (this.isIdleActive) 1 else 0)
    }

    /**
     * Lists compare element by element in order, so the same points in a different order are
     * unequal.
     */
    @Suppress("EqualsOrHashCode")
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DeliveryOrderMapSettings) {
            return false
        }
        if (this.orderUid != other.orderUid) {
            return false
        }
        if (this.driverLocation != other.driverLocation) {
            return false
        }
        if (this.fullDriverLocation != other.fullDriverLocation) {
            return false
        }
        if (this.startRoutePoint != other.startRoutePoint) {
            return false
        }
        if (this.route != other.route) {
            return false
        }
        if (this.lastSelectedAddress != other.lastSelectedAddress) {
            return false
        }
        if (this.routePoints != other.routePoints) {
            return false
        }
        if (this.cachedRoute != other.cachedRoute) {
            return false
        }
        if (this.cachedPolyline != other.cachedPolyline) {
            return false
        }
        if (this.overviewPolyline != other.overviewPolyline) {
            return false
        }
        if (this.hasProcessingOrders != other.hasProcessingOrders) {
            return false
        }
        if (this.vehicleColor != other.vehicleColor) {
            return false
        }
        if (this.carType != other.carType) {
            return false
        }
        if (this.isNewSharedOrder != other.isNewSharedOrder) {
            return false
        }
        return this.isIdleActive == other.isIdleActive
    }

    /**
     * Each step multiplies the running value by 31 and adds the next field's hash, using 0 for a
     * null and 1 or 0 for a boolean, in Int arithmetic that wraps on overflow. For example, four
     * null leading fields leave 0, and an empty route then adds 1, the hash of an empty list,
     * giving 1.
     */
    override fun hashCode(): Int {
        var result = if (this.orderUid != null) this.orderUid.hashCode() else 0
        result = 31 * result + (if (this.driverLocation != null) this.driverLocation.hashCode() else 0)
        result =
            31 * result + (if (this.fullDriverLocation != null) this.fullDriverLocation.hashCode() else 0)
        result =
            31 * result + (if (this.startRoutePoint != null) this.startRoutePoint.hashCode() else 0)
        result = 31 * result + this.route.hashCode()
        result = 31 * result + (if (this.lastSelectedAddress != null) this.lastSelectedAddress.hashCode() else 0)
        result = 31 * result + this.routePoints.hashCode()
        result = 31 * result + this.cachedRoute.hashCode()
        result = 31 * result + this.cachedPolyline.hashCode()
        result = 31 * result + this.overviewPolyline.hashCode()
        result = 31 * result + if (this.hasProcessingOrders) 1 else 0
        result = 31 * result + this.vehicleColor.hashCode()
        result = 31 * result + this.carType.hashCode()
        result = 31 * result + if (this.isNewSharedOrder) 1 else 0
        result = 31 * result + if (this.isIdleActive) 1 else 0
        return result
    }

    /**
     * Lists the fifteen constructor fields, omitting pendingPoints and orderMapState.
     */
    override fun toString(): String {
        return "DeliveryOrderMapSettings(orderUid=" + this.orderUid + ", driverLocation=" + this.driverLocation + ", fullDriverLocation=" + this.fullDriverLocation + ", startRoutePoint=" + this.startRoutePoint + ", route=" + this.route + ", lastSelectedAddress=" + this.lastSelectedAddress + ", routePoints=" + this.routePoints + ", cachedRoute=" + this.cachedRoute + ", cachedPolyline=" + this.cachedPolyline + ", overviewPolyline=" + this.overviewPolyline + ", hasProcessingOrders=" + this.hasProcessingOrders + ", vehicleColor=" + this.vehicleColor + ", carType=" + this.carType + ", isNewSharedOrder=" + this.isNewSharedOrder + ", isIdleActive=" + this.isIdleActive + ")"
    }

    class DeliveryOrderMapSettingsCreator : Parcelable.Creator<DeliveryOrderMapSettings> {
        override fun createFromParcel(parcel: Parcel): DeliveryOrderMapSettings {
            // readParcelable needs a class loader to find the LatLng, DriverLocation and UIAddress
            // classes; the loader of this class is used.
            val classLoader = DeliveryOrderMapSettings::class.java.getClassLoader()
            val orderUid = parcel.readString()
            val driverLocation = parcel.readParcelable<LatLng?>(classLoader)
            val fullDriverLocation = parcel.readParcelable<DriverLocation?>(classLoader)
            val startRoutePoint = parcel.readParcelable<UIAddress?>(classLoader)
            // The size prefix is read first so the loop reads exactly that many elements; a size
            // of 0 gives an empty list.
            val routeSize = parcel.readInt()
            val route = ArrayList<LatLng?>(routeSize)
            for (i in 0..<routeSize) {
                route.add(parcel.readParcelable<LatLng?>(classLoader))
            }
            val lastSelectedAddress = parcel.readParcelable<UIAddress?>(classLoader)
            val routePointsSize = parcel.readInt()
            val routePoints =
                ArrayList<UIAddress?>(routePointsSize)
            for (i in 0..<routePointsSize) {
                routePoints.add(parcel.readParcelable<UIAddress?>(classLoader))
            }
            val cachedRouteSize = parcel.readInt()
            val cachedRoute =
                ArrayList<UIAddress?>(cachedRouteSize)
            for (i in 0..<cachedRouteSize) {
                cachedRoute.add(parcel.readParcelable<UIAddress?>(classLoader))
            }
            // The !! holds for parcels made by writeToParcel, which always writes these non-null
            // strings; a null at this position would throw.
            val cachedPolyline = parcel.readString()!!
            val overviewPolyline = parcel.readString()!!
            // Any nonzero value reads as true.
            val hasProcessingOrders = parcel.readInt() != 0
            val vehicleColor = parcel.readString()!!
            val carType = parcel.readString()!!
            val isNewSharedOrder = parcel.readInt() != 0
            val isIdleActive = parcel.readInt() != 0
            // Arguments are positional and follow the constructor's parameter order.
            return DeliveryOrderMapSettings(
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
                isIdleActive
            )
        }

        /**
         * Returns an array of the given size filled with nulls.
         */
        override fun newArray(size: Int): Array<DeliveryOrderMapSettings?> {
            return arrayOfNulls<DeliveryOrderMapSettings?>(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field on the class itself, which is where the Android
         * Parcelable machinery looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryOrderMapSettings> =
            DeliveryOrderMapSettingsCreator()
    }
}
