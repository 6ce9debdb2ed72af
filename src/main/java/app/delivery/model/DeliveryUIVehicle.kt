/*
 * Carries a vehicle's plate, make, model, color and comfort level between Android components as a
 * Parcelable, so writeToParcel and CREATOR must keep the same field order.
 */
package app.delivery.model

import android.os.Parcel
import android.os.Parcelable

data class DeliveryUIVehicle(
  val licensePlate: String,
  val make: String,
  val model: String?,
  val color: String,
  val comfortLevel: String?,
) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    with (parcel) {
      writeString(licensePlate)
      writeString(make)
      writeString(model)
      writeString(color)
      writeString(comfortLevel)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<DeliveryUIVehicle> {
      override fun createFromParcel(parcel: Parcel): DeliveryUIVehicle {
        // Strings are read back in write order; model and comfortLevel may be null, but the other
        // three are asserted non-null and throw if the parcel holds null there.
        return DeliveryUIVehicle(
          parcel.readString()!!,
          parcel.readString()!!,
          parcel.readString(),
          parcel.readString()!!,
          parcel.readString(),
        )
      }

      override fun newArray(size: Int): Array<DeliveryUIVehicle?> {
        return arrayOfNulls(size)
      }
    }
  }
}
