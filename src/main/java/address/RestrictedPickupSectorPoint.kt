/*
 * Named point with a LatLng2 location that can be passed through an Android Parcel. writeToParcel
 * writes id, then name, then the location, and the creator reads them back in that order.
 */
package address

import geo.LatLng2

data class RestrictedPickupSectorPoint(val id: String, val name: String, val location: LatLng2) : android.os.Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: android.os.Parcel, flags: Int) {
    out.writeString(id)
    out.writeString(name)
    location.writeToParcel(out, flags)
  }

  companion object {
    @JvmField val CREATOR: android.os.Parcelable.Creator<address.RestrictedPickupSectorPoint> = RestrictedPickupSectorPointCreator()

    class RestrictedPickupSectorPointCreator : android.os.Parcelable.Creator<address.RestrictedPickupSectorPoint> {
      // The read order must match writeToParcel exactly. Each !! throws if a string read back as
      // null.
      override fun createFromParcel(parcel: android.os.Parcel): address.RestrictedPickupSectorPoint {
        return address.RestrictedPickupSectorPoint(
          parcel.readString()!!,
          parcel.readString()!!,
          geo.LatLng2.CREATOR.createFromParcel(parcel)
        )
      }

      override fun newArray(size: Int): Array<address.RestrictedPickupSectorPoint?> {
        return arrayOfNulls(size)
      }
    }
  }
}
