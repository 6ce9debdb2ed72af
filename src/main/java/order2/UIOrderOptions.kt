/*
 * Bundles an order's chosen car class, comment and extra services into a Parcelable value.
 */
package order2

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import app.order.ui.UiAdditionalService

@Parcelize
data class UIOrderOptions(val selectedCarClassType: String?, val comment: String, val additionalServices: List<UiAdditionalService>) : Parcelable
