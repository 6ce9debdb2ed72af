/*
 * Holds the map's current state, the state saved before GPS was turned off, and four groups of map
 * settings, and copies them through a Parcel. writeToParcel and MapEntityCreator.createFromParcel
 * must handle the six fields in the same order, because a Parcel is read in sequence with no field
 * names.
 */
package app.route.map

import android.os.Parcel
import android.os.Parcelable
import activeorder5.RideHailingOrderMapSettings
import app.order.map.DeliveryOrderMapSettings
import service.api.MapState

data class MapEntity(
    var mapState: MapState,
    var mapStateBeforeGpsDisabling: MapState,
    val baseMapSettings: MapSettings = MapSettings(),
    var pickupPointsSettings: PickupPointsSettings = PickupPointsSettings(),
    var rideHailingOrderSettings: RideHailingOrderMapSettings = RideHailingOrderMapSettings(),
    var deliveryOrderSettings: DeliveryOrderMapSettings = DeliveryOrderMapSettings(),
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // writeValue also records the value's type so readValue can rebuild it; on read, the cast
        // to MapState throws if null was written.
        out.writeValue(mapState)
        out.writeValue(mapStateBeforeGpsDisabling)
        // These three settings objects are written inline with no class header, so the reader must
        // call each type's CREATOR directly, in this same order.
        baseMapSettings.writeToParcel(out, flags)
        pickupPointsSettings.writeToParcel(out, flags)
        rideHailingOrderSettings.writeToParcel(out, flags)
        // writeParcelable stores the class name that readParcelable needs; on read, the non-null
        // assertion throws if null was written here.
        out.writeParcelable(deliveryOrderSettings, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MapEntity> = MapEntityCreator()
    }

    class MapEntityCreator : Parcelable.Creator<MapEntity> {
        override fun createFromParcel(parcel: Parcel): MapEntity {
            return MapEntity(
                mapState = parcel.readValue(MapEntity::class.java.classLoader) as MapState,
                mapStateBeforeGpsDisabling = parcel.readValue(MapEntity::class.java.classLoader) as MapState,
                baseMapSettings = MapSettings.CREATOR.createFromParcel(parcel),
                pickupPointsSettings = PickupPointsSettings.CREATOR.createFromParcel(parcel),
                rideHailingOrderSettings = RideHailingOrderMapSettings.CREATOR.createFromParcel(parcel),
                deliveryOrderSettings = parcel.readParcelable(MapEntity::class.java.classLoader)!!,
            )
        }

        override fun newArray(size: Int): Array<MapEntity?> {
            return arrayOfNulls(size)
        }
    }
}
