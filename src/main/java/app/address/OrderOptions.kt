/*
 * Defines parcelable order-option types: an abstract option carrying id, car class, availability
 * and an unavailability reason, plus nested tariff, delivery, apartment and phone values. Each
 * parcelable writes its fields in a fixed sequence, and its creator reads them back in that same
 * sequence, so the writer and reader must change together. Delivery writes its phone and optional
 * apartment record inline in its own parcel stream, by calling their writers and creators
 * directly.
 */
package app.address

import android.os.Parcel
import android.os.Parcelable

abstract class OrderOptions : Parcelable {
    abstract val id: String

    abstract val carClassType: String

    abstract val defaultDescription: String?

    abstract val available: Boolean

    abstract val productUnavailabilityReason: String?

    data class Tariff(
            val costPerDistance: Float,
            val suburbanCostPerDistance: Float,
            val costPerMinute: Float,
            val costMin: Float,
            val currency: String,
            val currencySymbol: String)
        : Parcelable {

        companion object {
            @JvmField
            val CREATOR = TariffCreator()
        }

        override fun describeContents() = 0

        // The four floats and then the two strings must stay in the order TariffCreator reads
        // them, or the values land in the wrong fields.
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeFloat(costPerDistance)
            writeFloat(suburbanCostPerDistance)
            writeFloat(costPerMinute)
            writeFloat(costMin)
            writeString(currency)
            writeString(currencySymbol)
        }

        class TariffCreator : Parcelable.Creator<Tariff> {
            /**
             * The !! means a parcel whose currency strings read back as null throws here instead
             * of building a Tariff.
             */
            override fun createFromParcel(`in`: Parcel) = Tariff(
                    costPerDistance = `in`.readFloat(),
                    suburbanCostPerDistance = `in`.readFloat(),
                    costPerMinute = `in`.readFloat(),
                    costMin = `in`.readFloat(),
                    currency = `in`.readString()!!,
                    currencySymbol = `in`.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<Tariff>(size)
        }
    }

    /** A party's phone as the delivery contact sheets hand it back: dial code and number. */
    data class Contact(val dialCode: String, val number: String)

    data class Delivery(
            val byDoor: Boolean,
            val recipientName: String,
            val recipientPhone: UIPhone,
            val apartmentInfo: UIApartmentInfo?)
        : Parcelable {

        companion object {
            @JvmField
            val CREATOR = DeliveryCreator()
        }

        override fun describeContents() = 0

        /**
         * The boolean goes out as an int (1 or 0) and the phone is written inline. DeliveryCreator
         * therefore reads an int and then calls UIPhone.CREATOR at exactly this position.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(if (byDoor) 1 else 0)
            dest.writeString(recipientName)
            recipientPhone.writeToParcel(dest, flags)
            dest.apply {
                // A leading 0/1 flag records whether apartment info follows. A null apartment
                // costs one int and writes no strings.
                if (apartmentInfo == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    apartmentInfo.writeToParcel(this, flags)
                }
            }
        }

        class DeliveryCreator : Parcelable.Creator<Delivery> {
            override fun createFromParcel(`in`: Parcel) = Delivery(
                    byDoor = `in`.readInt() != 0,
                    recipientName = `in`.readString()!!,
                    recipientPhone = UIPhone.CREATOR.createFromParcel(`in`),
                    apartmentInfo = `in`.run {
                        // This mirrors the writer's flag: 0 gives null, any other value reads
                        // three apartment strings. If the flag and the payload disagree, every
                        // later read is shifted.
                        if (readInt() == 0) null else UIApartmentInfo.CREATOR.createFromParcel(`in`)
                    })

            override fun newArray(size: Int) = arrayOfNulls<Delivery>(size)
        }
    }

    data class UIApartmentInfo(val entrance: String, val floor: String, val apartment: String)
        : Parcelable {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<UIApartmentInfo> = ApartmentInfoCreator()
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Entrance, floor and apartment are read back positionally, so this order is the only
         * thing tying each string to its field.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(entrance)
            out.writeString(floor)
            out.writeString(apartment)
        }

        class ApartmentInfoCreator : Parcelable.Creator<UIApartmentInfo> {
            override fun createFromParcel(source: Parcel): UIApartmentInfo {
                return UIApartmentInfo(source.readString()!!, source.readString()!!, source.readString()!!)
            }

            override fun newArray(size: Int): Array<UIApartmentInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class UIPhone(val dialCode: String, val number: String) : Parcelable {
        companion object {
            @JvmField
            val CREATOR = PhoneCreator()
        }

        override fun describeContents() = 0

        /**
         * Dial code precedes number. PhoneCreator reads the two in that order, including when the
         * phone is nested inside a Delivery parcel.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(dialCode)
            writeString(number)
        }

        class PhoneCreator : Parcelable.Creator<UIPhone> {
            override fun createFromParcel(`in`: Parcel) = UIPhone(
                    dialCode = `in`.readString()!!,
                    number = `in`.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<UIPhone>(size)
        }
    }
}
