/*
 * Packs a driver profile into a Parcel and restores it. writeToParcel and createFromParcel mirror
 * each other field by field, so a change to one must be made in the same position in the other.
 */
package app.delivery.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class DeliveryUiDriver(
  val uid: String,
  val name: String,
  val phone: String,
  val rating: Float,
  val avatarUrl: String?,
  val disabilityType: String?,
  val registeredAt: Date?,
  val completedOrders: Int?
) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    with (parcel) {
      writeString(uid)
      writeString(name)
      writeString(phone)
      writeFloat(rating)
      writeString(avatarUrl)
      writeString(disabilityType)
      // The date goes through Java serialization and is cast back to Date? when read.
      writeSerializable(registeredAt)
      // presence flag, followed by the value when present
      if (completedOrders == null) {
        writeInt(0)
      } else {
        writeInt(1)
        writeInt(completedOrders)
      }
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<DeliveryUiDriver> {
      override fun createFromParcel(parcel: Parcel): DeliveryUiDriver {
        // The nullable Int is decoded from its presence flag: 0 gives null, otherwise the next int
        // is read, so flag 1 followed by 42 yields 42.
        return DeliveryUiDriver(
          parcel.readString()!!,
          parcel.readString()!!,
          parcel.readString()!!,
          parcel.readFloat(),
          parcel.readString(),
          parcel.readString(),
          parcel.readSerializable() as Date?,
          if (parcel.readInt() == 0) null else parcel.readInt())
      }

      override fun newArray(size: Int): Array<DeliveryUiDriver?> {
        return arrayOfNulls(size)
      }
    }
  }
}
