/*
 * Describes one car class option for the order screens and lets Android carry it between
 * components as a Parcelable. writeToParcel and UiCarClassCreator.createFromParcel must handle the
 * same fields in the same order, because a Parcel stores only values, not names. The nested
 * wrappers follow an int presence flag, tariff and delivery go through writeParcelable, and
 * booleans are stored as 1 or 0. Each nested type wraps one string and has its own CREATOR.
 */
package app.order.ui

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import app.address.OrderOptions
import app.address.OrderOptions.Delivery
import app.address.OrderOptions.Tariff

/**
 * driverGearType, seats, childCarSeat and delivery are var, so a parcel holds whatever values they
 * have when writeToParcel runs.
 */
data class UiCarClass(
    override val id: String,
    override val carClassType: String,
    var driverGearType: UiDriverGearType? = null,
    override val defaultDescription: String? = null,
    val estimates: CharSequence = "",
    var seats: UiSeats? = null,
    val tariff: Tariff? = null,
    var childCarSeat: UiChildCarSeat? = null,
    var delivery: Delivery? = null,
    override val available: Boolean = true,
    override val productUnavailabilityReason: String? = null,
    val isSuperappFlow: Boolean = false
) : OrderOptions(), Parcelable {

    override fun describeContents() = 0

    /**
     * Field order is the wire format. A field added here needs its read at the same position in
     * createFromParcel, or every later read shifts onto the wrong bytes.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(carClassType)
        // Nullable nested values are preceded by a presence flag
        driverGearType?.let {
            // A present value writes flag 1 and then the nested body. A null writes only 0, and
            // the reader then skips the nested creator.
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: out.writeInt(0)
        out.writeString(defaultDescription)
        // TextUtils keeps the ParcelableSpan styling of estimates, which writeString would drop.
        TextUtils.writeToParcel(estimates, out, flags)
        seats?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: out.writeInt(0)
        // writeParcelable also records the class name, or a null marker, so a null tariff reads
        // back as null.
        out.writeParcelable(tariff, flags)
        childCarSeat?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: out.writeInt(0)
        out.writeParcelable(delivery, flags)
        out.writeInt(if (available) 1 else 0)
        out.writeString(productUnavailabilityReason)
        out.writeInt(if (isSuperappFlow) 1 else 0)
    }

    class UiCarClassCreator : Parcelable.Creator<UiCarClass> {

        /**
         * Kotlin evaluates named arguments in the order they are written, so this list is also the
         * read order. The !! on id and carClassType throws if a null string was stored.
         */
        override fun createFromParcel(source: Parcel) = UiCarClass(
            id = source.readString()!!,
            carClassType = source.readString()!!,
            driverGearType = if (source.readInt() == 0) null else UiDriverGearType.CREATOR.createFromParcel(source),
            defaultDescription = source.readString(),
            estimates = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source),
            seats = if (source.readInt() == 0) null else UiSeats.CREATOR.createFromParcel(source),
            tariff = source.readParcelable<Tariff>(UiCarClass::class.java.classLoader),
            childCarSeat = if (source.readInt() == 0) null else UiChildCarSeat.CREATOR.createFromParcel(source),
            delivery = source.readParcelable<Delivery>(UiCarClass::class.java.classLoader),
            available = source.readInt() != 0,
            productUnavailabilityReason = source.readString(),
            isSuperappFlow = source.readInt() != 0
        )

        override fun newArray(size: Int): Array<UiCarClass?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<UiCarClass> = UiCarClassCreator()
    }

    data class UiDriverGearType(val driverGearType: String) : Parcelable {

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(driverGearType)
        }

        class UiDriverGearTypeCreator : Parcelable.Creator<UiDriverGearType> {

            /**
             * Reads only the string, because UiCarClassCreator has already consumed the presence
             * flag before it.
             */
            override fun createFromParcel(source: Parcel) = UiDriverGearType(
                driverGearType = source.readString()!!
            )

            override fun newArray(size: Int): Array<UiDriverGearType?> = arrayOfNulls(size)
        }


        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<UiDriverGearType> = UiDriverGearTypeCreator()
        }
    }

    /**
     * Uses the same one-string layout as UiDriverGearType and is written without its own presence
     * flag.
     */
    data class UiSeats(val seats: String) : Parcelable {

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(seats)
        }

        class UiSeatsCreator : Parcelable.Creator<UiSeats> {

            override fun createFromParcel(source: Parcel) = UiSeats(
                seats = source.readString()!!
            )

            override fun newArray(size: Int): Array<UiSeats?> = arrayOfNulls(size)
        }


        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<UiSeats> = UiSeatsCreator()
        }
    }

    data class UiChildCarSeat(val seatType: String) : Parcelable {

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(seatType)
        }

        class UiChildCarSeatCreator : Parcelable.Creator<UiChildCarSeat> {

            override fun createFromParcel(source: Parcel) = UiChildCarSeat(
                seatType = source.readString()!!
            )

            override fun newArray(size: Int): Array<UiChildCarSeat?> = arrayOfNulls(size)
        }


        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<UiChildCarSeat> = UiChildCarSeatCreator()
        }
    }
}
