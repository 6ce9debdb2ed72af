/*
 * Stores the pickup point selection state for the map and copies it through a Parcel.
 * writeToParcel and PickupPointsSettingsCreator.createFromParcel handle the seven fields in one
 * fixed order, and changing either side alone shifts every later read. Booleans travel as ints,
 * and the nullable list travels as a flag, a size and its items.
 */
package app.route.map

import android.os.Parcel
import android.os.Parcelable
import address.RestrictedPickupSectorPoint
import java.util.ArrayList
import app.driver.LatLng2

data class PickupPointsSettings(
    var lastSelectedRestrictedPickupSectorPoint: RestrictedPickupSectorPoint? = null,
    var restrictedPickupSectorPoints: List<RestrictedPickupSectorPoint>? = null,
    var restrictedPickupSectorName: String = "",
    var restrictedPickupSectorId: String = "",
    var lastSelectedPriorityPickupPoint: LatLng2? = null,
    var needRefreshAddressData: Boolean = true,
    var needToShowSelector: Boolean = true,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(lastSelectedRestrictedPickupSectorPoint, flags)
        // Presence flag, then the size and the items of the list
        if (restrictedPickupSectorPoints == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // For example, a two-item list writes 1, 2, then two parcelables, while an empty list
            // writes 1, 0 and so reads back as an empty list rather than null.
            out.writeInt(restrictedPickupSectorPoints?.size ?: 0)
            restrictedPickupSectorPoints?.forEach {
                out.writeParcelable(it, flags)
            }
        }

        out.writeString(restrictedPickupSectorName)
        out.writeString(restrictedPickupSectorId)
        out.writeParcelable(lastSelectedPriorityPickupPoint, flags)
        // Booleans are stored as 1 or 0; the reader treats any nonzero int as true.
        out.writeInt(if (needRefreshAddressData) 1 else 0)
        out.writeInt(if (needToShowSelector) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PickupPointsSettings> = PickupPointsSettingsCreator()
    }

    class PickupPointsSettingsCreator : Parcelable.Creator<PickupPointsSettings> {
        /**
         * The list is built with nullable elements and then cast to a list of non-null elements, a
         * cast the runtime does not check.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): PickupPointsSettings {
            val lastSelectedRestrictedPickupSectorPoint = parcel.readParcelable<RestrictedPickupSectorPoint>(PickupPointsSettings::class.java.classLoader)

            // A flag of 0 means the list was null; any other value is followed by the size.
            val restrictedPickupSectorPoints = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val points = ArrayList<RestrictedPickupSectorPoint?>(size)
                repeat(size) {
                    points.add(parcel.readParcelable<RestrictedPickupSectorPoint>(PickupPointsSettings::class.java.classLoader))
                }
                points as List<RestrictedPickupSectorPoint>
            }

            // The writer always stores non-null strings here, so these assertions hold for parcels
            // written by this class.
            val restrictedPickupSectorName = parcel.readString()!!
            val restrictedPickupSectorId = parcel.readString()!!
            val lastSelectedPriorityPickupPoint = parcel.readParcelable<LatLng2>(PickupPointsSettings::class.java.classLoader)
            val needRefreshAddressData = parcel.readInt() != 0
            val needToShowSelector = parcel.readInt() != 0

            return PickupPointsSettings(
                lastSelectedRestrictedPickupSectorPoint,
                restrictedPickupSectorPoints,
                restrictedPickupSectorName,
                restrictedPickupSectorId,
                lastSelectedPriorityPickupPoint,
                needRefreshAddressData,
                needToShowSelector,
            )
        }

        override fun newArray(size: Int): Array<PickupPointsSettings?> {
            return arrayOfNulls(size)
        }
    }
}
