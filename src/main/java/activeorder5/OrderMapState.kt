/*
 * Defines a closed set of map states for an order: an idle state plus a nested group of
 * active-order states, each one a singleton object. Every state implements Parcelable by hand in
 * the same way. writeToParcel puts a single int 1, and the matching CREATOR reads one int back and
 * returns the existing singleton, so unparcelling never creates a new instance. Because the
 * payload is identical for every state, which state comes back depends only on which CREATOR does
 * the reading. A new state needs the same write/read pair and a @JvmField CREATOR.
 */
package activeorder5

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import service.api.MapState

/**
 * Sealed, so every subtype lives in this file and a when over OrderMapState can be exhaustive
 * without an else branch.
 */
@StabilityInferred(parameters = 0)
sealed class OrderMapState : MapState, Parcelable {

    /**
     * Groups the seven states an order passes through while active, so an `is ActiveOrderState`
     * check separates all of them from IdleOrderMapState.
     */
    @StabilityInferred(parameters = 0)
    sealed class ActiveOrderState : OrderMapState() {

        @StabilityInferred(parameters = 0)
        object AwaitingDriverState : ActiveOrderState() {
            /**
             * 0 because nothing written here is a file descriptor.
             */
            override fun describeContents(): Int = 0
            /**
             * The object has no fields to save; the fixed 1 is only the marker that
             * createFromParcel consumes.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<AwaitingDriverState> = 
                object : Parcelable.Creator<AwaitingDriverState> {
                    override fun createFromParcel(parcel: Parcel): AwaitingDriverState {
                        // The value is discarded, but reading it moves the parcel position past
                        // the marker, so anything written after this state is read from the right
                        // offset.
                        parcel.readInt()
                        // Returns the singleton rather than a copy, so identity and equality
                        // checks against AwaitingDriverState still hold after a round trip.
                        return AwaitingDriverState
                    }
                    // Only allocation is needed here; for example, size 3 gives three null slots.
                    override fun newArray(size: Int): Array<AwaitingDriverState?> = arrayOfNulls(size)
                }
        }

        @StabilityInferred(parameters = 0)
        object DriverArrivedState : ActiveOrderState() {
            override fun describeContents(): Int = 0
            /**
             * Same one-int layout as AwaitingDriverState; if this write ever changes, the read in
             * createFromParcel below must change with it.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<DriverArrivedState> = 
                object : Parcelable.Creator<DriverArrivedState> {
                    override fun createFromParcel(parcel: Parcel): DriverArrivedState {
                        // Consumes the marker int so the reads that follow stay aligned.
                        parcel.readInt()
                        return DriverArrivedState
                    }
                    override fun newArray(size: Int): Array<DriverArrivedState?> = arrayOfNulls(size)
                }
        }

        @StabilityInferred(parameters = 0)
        object InProgressState : ActiveOrderState() {
            override fun describeContents(): Int = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<InProgressState> = 
                object : Parcelable.Creator<InProgressState> {
                    override fun createFromParcel(parcel: Parcel): InProgressState {
                        // Discards the marker and hands back the shared InProgressState instance.
                        parcel.readInt()
                        return InProgressState
                    }
                    override fun newArray(size: Int): Array<InProgressState?> = arrayOfNulls(size)
                }
        }

        @StabilityInferred(parameters = 0)
        object CompletedState : ActiveOrderState() {
            override fun describeContents(): Int = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<CompletedState> = 
                object : Parcelable.Creator<CompletedState> {
                    override fun createFromParcel(parcel: Parcel): CompletedState {
                        // Consumes the single marker int; the returned value is always the same
                        // object.
                        parcel.readInt()
                        return CompletedState
                    }
                    override fun newArray(size: Int): Array<CompletedState?> = arrayOfNulls(size)
                }
        }

        @StabilityInferred(parameters = 0)
        object CancelledState : ActiveOrderState() {
            override fun describeContents(): Int = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<CancelledState> = 
                object : Parcelable.Creator<CancelledState> {
                    override fun createFromParcel(parcel: Parcel): CancelledState {
                        // Reading the marker keeps the parcel in step even though its value is
                        // never checked.
                        parcel.readInt()
                        return CancelledState
                    }
                    override fun newArray(size: Int): Array<CancelledState?> = arrayOfNulls(size)
                }
        }

        @StabilityInferred(parameters = 0)
        object PaymentState : ActiveOrderState() {
            override fun describeContents(): Int = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<PaymentState> = 
                object : Parcelable.Creator<PaymentState> {
                    override fun createFromParcel(parcel: Parcel): PaymentState {
                        // Returns the singleton after skipping its marker int.
                        parcel.readInt()
                        return PaymentState
                    }
                    override fun newArray(size: Int): Array<PaymentState?> = arrayOfNulls(size)
                }
        }

        @StabilityInferred(parameters = 0)
        object RatingState : ActiveOrderState() {
            override fun describeContents(): Int = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<RatingState> = 
                object : Parcelable.Creator<RatingState> {
                    override fun createFromParcel(parcel: Parcel): RatingState {
                        // Same pattern: consume the marker, return the one RatingState instance.
                        parcel.readInt()
                        return RatingState
                    }
                    override fun newArray(size: Int): Array<RatingState?> = arrayOfNulls(size)
                }
        }

    }

    /**
     * The only state outside ActiveOrderState, so it fails an `is ActiveOrderState` check while
     * still using the same single-int layout.
     */
    @StabilityInferred(parameters = 0)
    object IdleOrderMapState : OrderMapState() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<IdleOrderMapState> = 
            object : Parcelable.Creator<IdleOrderMapState> {
                override fun createFromParcel(parcel: Parcel): IdleOrderMapState {
                    parcel.readInt()
                    // Returns the shared idle instance, keeping identity comparisons valid after
                    // unparcelling.
                    return IdleOrderMapState
                }
                override fun newArray(size: Int): Array<IdleOrderMapState?> = arrayOfNulls(size)
            }
    }
}
