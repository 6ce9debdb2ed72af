/*
 * Parcelable holder for an order comment and its additional services; @Parcelize generates the
 * parceling code, so it can go into a Bundle.
 */
package ua.com.renritra.models.createorder

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import ua.com.renritra.models.UIAdditionalService

@Parcelize
data class UIOrderOptions(
        val comment: String,
        val additionalServices: List<UIAdditionalService>
) : Parcelable
