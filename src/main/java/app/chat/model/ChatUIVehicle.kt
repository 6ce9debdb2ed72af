/*
 * Holds a vehicle's plate, make, model, colour and comfort level as a Parcelable value so it can
 * travel in Android bundles and intents. The parcel constructor must read the five strings in
 * exactly the order writeToParcel writes them.
 */
package app.chat.model

import android.os.Parcel
import android.os.Parcelable

data class ChatUIVehicle(
    val licensePlate: String,
    val make: String,
    val model: String?,
    val color: String,
    val comfortLevel: String?
) : Parcelable {

    /**
     * Only model and comfortLevel may come back null; a null in any other slot throws here because
     * of the non-null assertions.
     */
    private constructor(parcel: Parcel) : this(
        licensePlate = parcel.readString()!!,
        make = parcel.readString()!!,
        model = parcel.readString(),
        color = parcel.readString()!!,
        comfortLevel = parcel.readString())


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(licensePlate)
        parcel.writeString(make)
        parcel.writeString(model)
        parcel.writeString(color)
        parcel.writeString(comfortLevel)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ChatUIVehicle> {
        override fun createFromParcel(parcel: Parcel): ChatUIVehicle {
            return ChatUIVehicle(parcel)
        }

        override fun newArray(size: Int): Array<ChatUIVehicle?> {
            return arrayOfNulls(size)
        }
    }
}
