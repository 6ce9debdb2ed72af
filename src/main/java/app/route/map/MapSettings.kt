/*
 * Holds the map screen's mutable location state (picked and found coordinates, the settings city,
 * a city id, two addresses and a callback flag) and carries it across bundle or process boundaries
 * as a Parcelable. A parcel is read back by position, so writeToParcel and createFromParcel must
 * handle the eight fields in the same order. The nullable city id travels as a presence flag
 * followed by the value, and the boolean travels as 1 or 0. equals and hashCode both cover all
 * eight fields, so instances with equal contents compare equal and hash alike.
 */
package app.route.map

import android.os.Parcel
import android.os.Parcelable
import app.address.City
import app.address.UIAddress
import com.google.android.gms.maps.model.LatLng

class MapSettings(
    var lastSelectedOnMapLocation: LatLng? = null,
    var currentUserLocation: LatLng? = null,
    var lastFoundUserLocation: LatLng? = null,
    var userSettingsCity: City? = null,
    var currentUserCityId: Int? = null,
    var lastSelectedAddress: UIAddress? = null,
    var lastUserFoundAddress: UIAddress? = null,
    var needCurrentUserLocationCallback: Boolean = true
) : Parcelable {

    /**
     * Compares field by field in declaration order and returns false at the first mismatch;
     * nullable fields use Kotlin's null-safe !=, so two nulls count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MapSettings) return false

        if (lastSelectedOnMapLocation != other.lastSelectedOnMapLocation) return false
        if (currentUserLocation != other.currentUserLocation) return false
        if (lastFoundUserLocation != other.lastFoundUserLocation) return false
        if (userSettingsCity != other.userSettingsCity) return false
        if (currentUserCityId != other.currentUserCityId) return false
        if (lastSelectedAddress != other.lastSelectedAddress) return false
        if (lastUserFoundAddress != other.lastUserFoundAddress) return false
        if (needCurrentUserLocationCallback != other.needCurrentUserLocationCallback) return false

        return true
    }

    /**
     * Folds the same fields that equals checks with a multiplier of 31, with null contributing 0
     * and the flag 1 or 0; for example, all-null fields with the flag true give 1.
     */
    override fun hashCode(): Int {
        var result = lastSelectedOnMapLocation?.hashCode() ?: 0
        result = 31 * result + (currentUserLocation?.hashCode() ?: 0)
        result = 31 * result + (lastFoundUserLocation?.hashCode() ?: 0)
        result = 31 * result + (userSettingsCity?.hashCode() ?: 0)
        result = 31 * result + (currentUserCityId?.hashCode() ?: 0)
        result = 31 * result + (lastSelectedAddress?.hashCode() ?: 0)
        result = 31 * result + (lastUserFoundAddress?.hashCode() ?: 0)
        result = 31 * result + (if (needCurrentUserLocationCallback) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "BaseMapSettings(lastSelectedOnMapLocation=$lastSelectedOnMapLocation, " +
                "currentUserLocation=$currentUserLocation, lastFoundUserLocation=$lastFoundUserLocation, " +
                "userSettingsCity=$userSettingsCity, currentUserCityId=$currentUserCityId, " +
                "lastSelectedAddress=$lastSelectedAddress, lastUserFoundAddress=$lastUserFoundAddress, " +
                "needCurrentUserLocationCallback=$needCurrentUserLocationCallback)"
    }

    companion object CREATOR : Parcelable.Creator<MapSettings> {
        override fun createFromParcel(parcel: Parcel): MapSettings {
            // Arguments are read in constructor order, matching writeToParcel; the city id reads a
            // flag first and reads a second int only when the flag is nonzero, so a written 1, 42
            // yields 42 and a lone 0 yields null without consuming the next field.
            return MapSettings(
                parcel.readParcelable(MapSettings::class.java.classLoader),
                parcel.readParcelable(MapSettings::class.java.classLoader),
                parcel.readParcelable(MapSettings::class.java.classLoader),
                parcel.readParcelable(MapSettings::class.java.classLoader),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readParcelable(MapSettings::class.java.classLoader),
                parcel.readParcelable(MapSettings::class.java.classLoader),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<MapSettings?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The write order here is the parcel layout that createFromParcel reads back; adding, removing
     * or reordering a field needs the same change in both.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(lastSelectedOnMapLocation, flags)
        out.writeParcelable(currentUserLocation, flags)
        out.writeParcelable(lastFoundUserLocation, flags)
        out.writeParcelable(userSettingsCity, flags)
        val cityId = currentUserCityId
        if (cityId == null) {
            out.writeInt(0)
        } else {
            // presence flag, then the value
            out.writeInt(1)
            out.writeInt(cityId)
        }
        out.writeParcelable(lastSelectedAddress, flags)
        out.writeParcelable(lastUserFoundAddress, flags)
        out.writeInt(if (needCurrentUserLocationCallback) 1 else 0)
    }

    override fun describeContents(): Int = 0
}
