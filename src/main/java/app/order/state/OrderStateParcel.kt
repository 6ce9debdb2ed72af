/*
 * Gives each order state kind a Parcelable singleton so that the kind can be written to an Android
 * Parcel and read back. Every object writes one int, and its nested Creator reads one int and
 * returns that same object, so restoring never makes a new instance and reference comparison
 * against these objects keeps working. The sealed split mirrors OrderState: one empty kind plus an
 * ActiveParcelState group of seven. No order data is written, only which kind it was.
 */
package app.order.state

import android.os.Parcel
import android.os.Parcelable
import service.api.MapState

/**
 * Implements MapState so that OrderState.getMapState() can return it, and Parcelable so that the
 * platform can write and recreate it.
 */
sealed class OrderStateParcel : MapState, Parcelable {

    object EmptyParcel : OrderStateParcel() {

        /**
         * Returns 0 because nothing here holds a file descriptor.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes the constant 1, the same value every kind writes, so the int itself does not say
         * which kind this is.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        /**
         * JvmField exposes CREATOR as a static field of the object's class, which is where the
         * platform looks it up by reflection when unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<EmptyParcel> = EmptyParcelCreator()

        class EmptyParcelCreator : Parcelable.Creator<EmptyParcel> {

            override fun createFromParcel(parcel: Parcel): EmptyParcel {
                // Reads exactly the one int that writeToParcel wrote, so that data written after
                // this object is read from the right position; the value is discarded.
                parcel.readInt()
                return EmptyParcel
            }

            // Returns size nulls; for example, size 3 gives [null, null, null].
            override fun newArray(size: Int): Array<EmptyParcel?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Groups the seven kinds returned by OrderState.ActiveOrderState subclasses, so a single type
     * check matches any active kind.
     */
    sealed class ActiveParcelState : OrderStateParcel() {

        /**
         * Same pattern as EmptyParcel: write one int, read one int, return the singleton; each
         * object below repeats it.
         */
        object PlacedParcel : ActiveParcelState() {

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(1)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<PlacedParcel> = PlacedParcelCreator()

            class PlacedParcelCreator : Parcelable.Creator<PlacedParcel> {

                override fun createFromParcel(parcel: Parcel): PlacedParcel {
                    parcel.readInt()
                    return PlacedParcel
                }

                override fun newArray(size: Int): Array<PlacedParcel?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Returned by AcceptedState; that state's flag does not appear here.
         */
        object AcceptedParcel : ActiveParcelState() {

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(1)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<AcceptedParcel> = AcceptedParcelCreator()

            class AcceptedParcelCreator : Parcelable.Creator<AcceptedParcel> {

                override fun createFromParcel(parcel: Parcel): AcceptedParcel {
                    parcel.readInt()
                    return AcceptedParcel
                }

                override fun newArray(size: Int): Array<AcceptedParcel?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Returned by DelayedState, without its flag.
         */
        object DelayedParcel : ActiveParcelState() {

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(1)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<DelayedParcel> = DelayedParcelCreator()

            class DelayedParcelCreator : Parcelable.Creator<DelayedParcel> {

                override fun createFromParcel(parcel: Parcel): DelayedParcel {
                    parcel.readInt()
                    return DelayedParcel
                }

                override fun newArray(size: Int): Array<DelayedParcel?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Returned by FailedState, without its flag.
         */
        object FailedParcel : ActiveParcelState() {

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(1)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<FailedParcel> = FailedParcelCreator()

            class FailedParcelCreator : Parcelable.Creator<FailedParcel> {

                override fun createFromParcel(parcel: Parcel): FailedParcel {
                    parcel.readInt()
                    return FailedParcel
                }

                override fun newArray(size: Int): Array<FailedParcel?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Returned by ExpiredState, without its flag.
         */
        object ExpiredParcel : ActiveParcelState() {

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(1)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<ExpiredParcel> = ExpiredParcelCreator()

            class ExpiredParcelCreator : Parcelable.Creator<ExpiredParcel> {

                override fun createFromParcel(parcel: Parcel): ExpiredParcel {
                    parcel.readInt()
                    return ExpiredParcel
                }

                override fun newArray(size: Int): Array<ExpiredParcel?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Returned by CancelledState.
         */
        object CancelledParcel : ActiveParcelState() {

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(1)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<CancelledParcel> = CancelledParcelCreator()

            class CancelledParcelCreator : Parcelable.Creator<CancelledParcel> {

                override fun createFromParcel(parcel: Parcel): CancelledParcel {
                    parcel.readInt()
                    return CancelledParcel
                }

                override fun newArray(size: Int): Array<CancelledParcel?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Returned by CompletedState.
         */
        object CompletedParcel : ActiveParcelState() {

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(1)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<CompletedParcel> = CompletedParcelCreator()

            class CompletedParcelCreator : Parcelable.Creator<CompletedParcel> {

                override fun createFromParcel(parcel: Parcel): CompletedParcel {
                    // Consumes the single int written above, keeping reads and writes the same
                    // length.
                    parcel.readInt()
                    return CompletedParcel
                }

                override fun newArray(size: Int): Array<CompletedParcel?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
