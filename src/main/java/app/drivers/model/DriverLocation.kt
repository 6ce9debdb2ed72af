/*
 * A parcelable snapshot of one driver's id, position and heading that can travel through Android
 * Parcels. writeToParcel writes id, latitude, longitude and bearing in that order, and the
 * CREATOR's createFromParcel reads them back in that same order, so the two must always change
 * together. Equality and hashing compare all four values.
 */
package app.drivers.model

import android.os.Parcel
import android.os.Parcelable

class DriverLocation(
    private val driverId: String?,
    val latitude: Double,
    val longitude:Double,
    bearing: Int) : Parcelable {

    var bearing = bearing
        private set

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DriverLocation> = DriverLocationCreator()
    }

    class DriverLocationCreator : Parcelable.Creator<DriverLocation> {
        override fun createFromParcel(source: Parcel): DriverLocation {
            // Reads the values in exactly the order writeToParcel wrote them; reordering either
            // side would put a latitude into longitude or read the bearing from the wrong bytes.
            return DriverLocation(
                source.readString(),
                source.readDouble(),
                source.readDouble(),
                source.readInt())
        }

        override fun newArray(size: Int): Array<DriverLocation?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(driverId)
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
        dest.writeInt(bearing)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DriverLocation) return false

        if (driverId != other.driverId) return false
        if (latitude != other.latitude) return false
        if (longitude != other.longitude) return false
        if (bearing != other.bearing) return false

        return true
    }

    override fun hashCode(): Int {
        // A null id contributes 0, then each further value is folded in as 31 * previous + its
        // hash, covering the same four values equals compares.
        var result = driverId?.hashCode() ?: 0
        result = 31 * result + latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        result = 31 * result + bearing
        return result
    }

    override fun toString(): String {
        return "UIDriverLocation(id=$driverId, lat=$latitude, lng=$longitude, bearing=$bearing)"
    }
}
