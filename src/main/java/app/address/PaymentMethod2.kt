package app.address

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * The payment method chosen for an order request.
 */
@Parcelize
data class PaymentMethod2(
    val paymentType: String,
    val description: String?,
    val paymentId: String = "",
    val cardType: String? = null
) : Parcelable {
    /** Set while the method is the chosen one in a payment list (wallet.ui2.PaymentsAdapter). */
    @IgnoredOnParcel
    var isSelected: Boolean = false
}
