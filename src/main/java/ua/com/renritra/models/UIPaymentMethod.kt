/*
 * Parcelable payment-method holder whose id and selected flag stay mutable while the other fields
 * are fixed.
 */
package ua.com.renritra.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UIPaymentMethod(
        val paymentType: String,
        val description: String?,
        var id: String = "",
        val cardType: String? = null,
        var selected: Boolean = false
) : Parcelable
