/*
 * Holds a surcharge amount with its display value and lets Android pass it between components as a
 * Parcelable, with a separate creator class rebuilding it from a parcel.
 */
package app.address

import android.os.Parcel
import android.os.Parcelable

data class UISurcharge(
  val surcharge: Float,
  val value: String
) : Parcelable {

  override fun toString(): String = "UISurcharge(surcharge=$surcharge, value=$value)"

  override fun describeContents() = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeFloat(surcharge)
    out.writeString(value)
  }

  companion object {

    @JvmField
    @Suppress("unused")
    val CREATOR: Parcelable.Creator<UISurcharge> = UiSurchargeCreator()
  }
}

class UiSurchargeCreator : Parcelable.Creator<UISurcharge> {
  /**
   * Reads the fields in the same order writeToParcel wrote them, float first and then string;
   * swapping either side would corrupt the object.
   */
  override fun createFromParcel(parcel: Parcel): UISurcharge {
    return UISurcharge(parcel.readFloat(), parcel.readString()!!)
  }

  override fun newArray(size: Int): Array<UISurcharge?> {
    return arrayOfNulls(size)
  }
}
