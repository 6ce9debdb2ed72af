/*
 * Describes a vehicle for display and parcels its five string fields in declaration order;
 * VehicleCreator reads them back in that same order.
 */
package app.order.ui2

import android.os.Parcel
import android.os.Parcelable

data class Vehicle(
    val licensePlate: String,
    val make: String,
    val model: String?,
    val color: String,
    val comfortLevel: String?,
) : Parcelable {
    /**
     * A null model becomes an empty string but the space after make remains: plate "AB12", make
     * "Make", model null and color "red" give "AB12, Make , red".
     */
    val description
        get() = "${licensePlate}, ${make} ${model ?: ""}, ${color}"

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(licensePlate)
        dest.writeString(make)
        dest.writeString(model)
        dest.writeString(color)
        dest.writeString(comfortLevel)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Vehicle> = VehicleCreator()
    }

    class VehicleCreator : Parcelable.Creator<Vehicle> {
        /**
         * Only model and comfortLevel may be null; a null plate, make or color in the Parcel
         * throws NullPointerException at !!.
         */
        override fun createFromParcel(parcel: Parcel): Vehicle {
            return Vehicle(
                licensePlate = parcel.readString()!!,
                make = parcel.readString()!!,
                model = parcel.readString(),
                color = parcel.readString()!!,
                comfortLevel = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<Vehicle?> {
            return arrayOfNulls(size)
        }
    }
}
