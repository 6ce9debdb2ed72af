/*
 * Parcelable driver data for order details, with display-name and hearing-disability helpers.
 */
package ua.com.renritra.models.orderdetails

import android.content.Context
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import ua.com.renritra.R
import ua.com.renritra.util.getStringL
import java.util.Date

@Parcelize
data class UiDriver(
        val uid: String,
        val name: String,
        val phone: String,
        val rating: Float,
        val avatarUrl: String?,
        val disabilityType: String,
        val registeredAt: Date?,
        val completedOrders: Int?) : Parcelable {

    /**
     * Uses the active_order_default_name resource only when name is empty; whitespace-only names
     * are kept.
     */
    fun driverName(context: Context) = if (name.isEmpty()) context.getStringL(R.string.active_order_default_name) else name

    /**
     * Exact, case-sensitive match against the two codes.
     */
    fun hasHearingDisabilities() = arrayOf("deaf", "hard_hearing").contains(disabilityType)
}
