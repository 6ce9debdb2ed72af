/*
 * Parcelable vehicle data for order details.
 */
package ua.com.renritra.models.orderdetails

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UIVehicle(
        val licensePlate: String,
        val make: String,
        val model: String?,
        val color: String,
        val comfortLevel: String) : Parcelable {

    /**
     * Joins the fields as plate, make model, color; a null model becomes empty text.
     */
    fun represent() = "$licensePlate, $make ${model ?: ""}, $color"
}
