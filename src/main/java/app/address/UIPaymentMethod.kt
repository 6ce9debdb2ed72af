/*
 * Describes one payment option; id and selected are mutable, so callers can update them after
 * creation.
 */
package app.address

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UIPaymentMethod(
    val paymentType: String,
    val description: String?,
    var id: String = "",
    val cardType: String? = null,
    var selected: Boolean = false
) : Parcelable
