/*
 * Carries a promo code's display data and flattens it into a Parcel field by field, and
 * createFromParcel reads the fields back in exactly the order writeToParcel wrote them.
 * Collections go as a count followed by their elements, and each nullable Int as a presence flag
 * followed by its value. Both methods must change together whenever a field is added, removed or
 * reordered, or every later read lands on the wrong data.
 */
package app.wallet2

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import ua.com.renritra.models.wallet.UIPaymentType

data class UIPromoCode(
    val code: String,
    val price: Int,
    val name: String,
    val productTypes: List<String>,
    val paymentTypes: Set<UIPaymentType>,
    val expiredTime: CharSequence,
    val unit: String,
    val currency: String,
    val min: Int?,
    val max: Int?,
    val numberOfRidesLeft: Int?,
    val currencySymbol: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(code)
            writeInt(price)
            writeString(name)
            writeStringList(productTypes)
            // The set is written as its size followed by each enum name, so renaming a
            // UIPaymentType constant breaks reading older parcels.
            writeInt(paymentTypes.size)
            paymentTypes.forEach { writeString(it.name) }
            // TextUtils writes the CharSequence in its own format, so it has to be read back with
            // TextUtils.CHAR_SEQUENCE_CREATOR rather than readString.
            TextUtils.writeToParcel(expiredTime, this, flags)
            writeString(unit)
            writeString(currency)
            // A nullable Int is written as flag 1 then the value, or as flag 0 alone: min = 5
            // gives 1, 5, while min = null gives just 0.
            min?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            max?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            numberOfRidesLeft?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            writeString(currencySymbol)
        }
    }

    companion object CREATOR : Parcelable.Creator<UIPromoCode> {
        override fun createFromParcel(parcel: Parcel): UIPromoCode = with(parcel) {
            // Constructor arguments are evaluated left to right, so each read takes the next
            // written value; for min, max and numberOfRidesLeft a zero flag yields null, otherwise
            // the following int is the value.
            UIPromoCode(
                readString()!!,
                readInt(),
                readString()!!,
                createStringArrayList()!!,
                readInt().let { size ->
                    LinkedHashSet<UIPaymentType>(size).apply {
                        // Exactly size names are consumed, so the stored count decides where the
                        // expiredTime data begins; the LinkedHashSet keeps the names in written
                        // order.
                        repeat(size) { add(UIPaymentType.valueOf(readString()!!)) }
                    }
                },
                TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this),
                readString()!!,
                readString()!!,
                if (readInt() == 0) null else readInt(),
                if (readInt() == 0) null else readInt(),
                if (readInt() == 0) null else readInt(),
                readString()!!
            )
        }

        override fun newArray(size: Int): Array<UIPromoCode?> = arrayOfNulls(size)
    }
}
