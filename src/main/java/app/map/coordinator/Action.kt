/*
 * Defines five map states that the Pickup variants report through getMapState. Each state is a
 * singleton object that parcels as one int marker. When read back, it consumes that int and
 * returns the same object, so a restored state is identical to the original and when expressions
 * over Action still match it. No other data travels, so a new field would need matching changes in
 * writeToParcel and createFromParcel.
 */
package app.map.coordinator

import android.os.Parcel
import android.os.Parcelable
import service.api.MapState

/**
 * Because the class is sealed, all subtypes are declared here, so a when over Action can be
 * exhaustive across the five objects.
 */
sealed class Action : MapState, Parcelable {
    object SelectPoint : Action() {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes the marker 1, and the creator reads exactly one int back, so later values in a
         * shared parcel stay aligned.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<SelectPoint> = object : Parcelable.Creator<SelectPoint> {
            override fun createFromParcel(source: Parcel): SelectPoint {
                // The value is discarded, not checked, so any int read here yields the singleton.
                source.readInt()
                return SelectPoint
            }

            override fun newArray(size: Int): Array<SelectPoint?> = arrayOfNulls(size)
        }
    }

    object Retry : Action() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Retry> = object : Parcelable.Creator<Retry> {
            override fun createFromParcel(source: Parcel): Retry {
                source.readInt()
                return Retry
            }

            override fun newArray(size: Int): Array<Retry?> = arrayOfNulls(size)
        }
    }

    object SelectPickupPoints : Action() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<SelectPickupPoints> = object : Parcelable.Creator<SelectPickupPoints> {
            override fun createFromParcel(source: Parcel): SelectPickupPoints {
                source.readInt()
                return SelectPickupPoints
            }

            override fun newArray(size: Int): Array<SelectPickupPoints?> = arrayOfNulls(size)
        }
    }

    object SelectSector : Action() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<SelectSector> = object : Parcelable.Creator<SelectSector> {
            override fun createFromParcel(source: Parcel): SelectSector {
                source.readInt()
                return SelectSector
            }

            override fun newArray(size: Int): Array<SelectSector?> = arrayOfNulls(size)
        }
    }

    object Reset : Action() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Reset> = object : Parcelable.Creator<Reset> {
            override fun createFromParcel(source: Parcel): Reset {
                source.readInt()
                return Reset
            }

            // Returns a null-filled array of the requested size, as Parcelable.Creator requires
            // for typed arrays.
            override fun newArray(size: Int): Array<Reset?> = arrayOfNulls(size)
        }
    }
}
