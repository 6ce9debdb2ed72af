/*
 * Carries one additional service of an order as the UI shows it: its name, cost, currency, comment
 * and whether the rider selected it. It is Parcelable so it can be passed between Android
 * components, and writeToParcel and the Parcel constructor must handle the fields in the same
 * order. formatCost turns the cost into display text.
 */
package app.order.ui

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import app.localization.LocalizedStrings
import ua.com.renritra.R

data class UiAdditionalService(
    val additionalServiceUid: String,
    val name: String = "",
    var cost: Float? = null,
    var commentEnable: Boolean = false,
    val hasInfo: Boolean = false,
    var comment: String? = null,
    var selected: Boolean = false,
    val isNew: Boolean = false,
    val currency: String = "",
    val currencySymbol: String = ""
) : Parcelable {
    /** The names the additional services list reads the flags by. */
    var isSelected: Boolean
        get() = selected
        /**
         * Both this property and selected would otherwise compile to setSelected(boolean), so
         * JvmName avoids the JVM clash, and Java callers use putSelected instead.
         */
        @JvmName("putSelected") set(value) { selected = value }

    val isCommentEnabled: Boolean get() = commentEnable

    /**
     * Reads the fields in writeToParcel order; a 0 or 1 int before cost tells whether a float
     * follows, and the non-null strings are asserted with !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readFloat(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!
    )

    /**
     * A null cost gives an empty string. A positive cost is cut to whole units, so 12.7 shows as
     * 12 with currencySymbol. A zero or negative cost shows the localized free-of-charge text.
     */
    fun formatCost(context: Context) = cost?.let {
        if (it > 0) {
            context.getString(R.string.format_ride_condition, it.toInt(), currencySymbol)
        } else {
            LocalizedStrings.getLocalizedString(
                context,
                R.string.add_condition_free_of_charge
            )
        }
    } ?: ""

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(additionalServiceUid)
        dest.writeString(name)
        val currentCost = cost
        // Writing a presence int first lets the reader restore a null cost, since Parcel has no
        // nullable float.
        if (currentCost == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeFloat(currentCost)
        }
        dest.writeInt(if (commentEnable) 1 else 0)
        dest.writeInt(if (hasInfo) 1 else 0)
        // comment may be null; writeString accepts null, and the constructor reads it back without
        // an assertion.
        dest.writeString(comment)
        dest.writeInt(if (selected) 1 else 0)
        dest.writeInt(if (isNew) 1 else 0)
        dest.writeString(currency)
        dest.writeString(currencySymbol)
    }

    override fun describeContents(): Int = 0

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up to rebuild the object
         * from a Parcel.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<UiAdditionalService> {
            override fun createFromParcel(parcel: Parcel) = UiAdditionalService(parcel)
            override fun newArray(size: Int) = arrayOfNulls<UiAdditionalService>(size)
        }
    }
}
