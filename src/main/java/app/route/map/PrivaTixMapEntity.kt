/*
 * Carries a route map's state (a location mode plus an optional user location, city, city id, two
 * addresses and a selected priority point) as a Parcelable value. The mode is written as its enum
 * name and restored with valueOf. The other fields follow the same positional write and read order
 * as in MapSettings, and the city id uses the same flag-then-value encoding. equals and hashCode
 * cover all seven fields.
 */
package app.route.map

import android.os.Parcel
import android.os.Parcelable
import app.address.City
import app.address.UIAddress
import app.map.coordinator.LocationMode
import com.google.android.gms.maps.model.LatLng
import geo.LatLng2 as PriorityPoint

class PrivaTixMapEntity(
    var mapState: LocationMode,
    var currentUserLocation: LatLng? = null,
    var userSettingsCity: City? = null,
    var currentUserCityId: Int? = null,
    var lastSelectedAddress: UIAddress? = null,
    var currentUserAddress: UIAddress? = null,
    var lastSelectedPriorityPoint: PriorityPoint? = null,
) : Parcelable {

    /**
     * mapState is non-null, so it is compared directly; every other field is nullable, and two
     * nulls compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrivaTixMapEntity) return false

        if (mapState != other.mapState) return false
        if (currentUserLocation != other.currentUserLocation) return false
        if (userSettingsCity != other.userSettingsCity) return false
        if (currentUserCityId != other.currentUserCityId) return false
        if (lastSelectedAddress != other.lastSelectedAddress) return false
        if (currentUserAddress != other.currentUserAddress) return false
        if (lastSelectedPriorityPoint != other.lastSelectedPriorityPoint) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from the mode's hash because it cannot be null, then folds in each nullable field
        // with 31 as the multiplier and 0 for null.
        var result = mapState.hashCode()
        result = 31 * result + (currentUserLocation?.hashCode() ?: 0)
        result = 31 * result + (userSettingsCity?.hashCode() ?: 0)
        result = 31 * result + (currentUserCityId?.hashCode() ?: 0)
        result = 31 * result + (lastSelectedAddress?.hashCode() ?: 0)
        result = 31 * result + (currentUserAddress?.hashCode() ?: 0)
        result = 31 * result + (lastSelectedPriorityPoint?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PrivaTixMapEntity(mapState=$mapState, currentUserLocation=$currentUserLocation, " +
                "userSettingsCity=$userSettingsCity, currentUserCityId=$currentUserCityId, " +
                "lastSelectedAddress=$lastSelectedAddress, currentUserAddress=$currentUserAddress, " +
                "lastSelectedPriorityPoint=$lastSelectedPriorityPoint)"
    }

    companion object CREATOR : Parcelable.Creator<PrivaTixMapEntity> {
        override fun createFromParcel(parcel: Parcel): PrivaTixMapEntity {
            return PrivaTixMapEntity(
                LocationMode.valueOf(parcel.readString()!!),
                parcel.readParcelable(PrivaTixMapEntity::class.java.classLoader),
                parcel.readParcelable(PrivaTixMapEntity::class.java.classLoader),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readParcelable(PrivaTixMapEntity::class.java.classLoader),
                parcel.readParcelable(PrivaTixMapEntity::class.java.classLoader),
                parcel.readParcelable(PrivaTixMapEntity::class.java.classLoader),
            )
        }

        override fun newArray(size: Int): Array<PrivaTixMapEntity?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Writing the mode by name keeps the parcel independent of the constant's ordinal; the field
     * order must stay in step with createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.mapState.name)
        out.writeParcelable(this.currentUserLocation, flags)
        out.writeParcelable(this.userSettingsCity, flags)
        val cityId = this.currentUserCityId
        if (cityId == null) {
            out.writeInt(0)
        } else {
            // presence flag, then the value
            out.writeInt(1)
            out.writeInt(cityId)
        }
        out.writeParcelable(this.lastSelectedAddress, flags)
        out.writeParcelable(this.currentUserAddress, flags)
        out.writeParcelable(this.lastSelectedPriorityPoint, flags)
    }

    override fun describeContents(): Int = 0
}
