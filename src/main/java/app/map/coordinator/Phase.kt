/*
 * Defines six map states, and each Route object of the same name reports one of them through
 * getMapState. Each state is a singleton that parcels as a single int marker and is restored as
 * that same object. This keeps identity checks and exhaustive when matching working after saving
 * and restoring. None of the states carries data.
 */
package app.map.coordinator

import android.os.Parcel
import android.os.Parcelable
import service.api.MapState

/**
 * Phase shares the MapState type with Action, so a MapState value may belong to either family, and
 * checks must test the concrete sealed type.
 */
sealed class Phase : MapState, Parcelable {
    object Idle : Phase() {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Only the marker 1 is written, and createFromParcel reads that single int back, so the
         * parcel position is left consistent after this state.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Idle> = object : Parcelable.Creator<Idle> {
            override fun createFromParcel(source: Parcel): Idle {
                // The marker's value is ignored, and returning the singleton keeps Idle unique
                // even after restoration.
                source.readInt()
                return Idle
            }
            // Returns a null-filled array of the requested size, as the creator contract requires.
            override fun newArray(size: Int): Array<Idle?> = arrayOfNulls(size)
        }
    }

    object Loading : Phase() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Loading> = object : Parcelable.Creator<Loading> {
            override fun createFromParcel(source: Parcel): Loading {
                source.readInt()
                return Loading
            }
            override fun newArray(size: Int): Array<Loading?> = arrayOfNulls(size)
        }
    }

    object Ready : Phase() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Ready> = object : Parcelable.Creator<Ready> {
            override fun createFromParcel(source: Parcel): Ready {
                source.readInt()
                return Ready
            }
            override fun newArray(size: Int): Array<Ready?> = arrayOfNulls(size)
        }
    }

    object Selecting : Phase() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Selecting> = object : Parcelable.Creator<Selecting> {
            override fun createFromParcel(source: Parcel): Selecting {
                source.readInt()
                return Selecting
            }

            override fun newArray(size: Int): Array<Selecting?> = arrayOfNulls(size)
        }
    }

    object Selected : Phase() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Selected> = object : Parcelable.Creator<Selected> {
            override fun createFromParcel(source: Parcel): Selected {
                source.readInt()
                return Selected
            }

            override fun newArray(size: Int): Array<Selected?> = arrayOfNulls(size)
        }
    }

    /**
     * Follows the same layout as the other states: a new state needs its own object, marker write,
     * marker read and CREATOR like this one.
     */
    object Confirmed : Phase() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Confirmed> = object : Parcelable.Creator<Confirmed> {
            override fun createFromParcel(source: Parcel): Confirmed {
                source.readInt()
                return Confirmed
            }

            override fun newArray(size: Int): Array<Confirmed?> = arrayOfNulls(size)
        }
    }
}
