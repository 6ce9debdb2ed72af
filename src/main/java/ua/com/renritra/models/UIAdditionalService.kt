/*
 * Parcelable UI model of one additional service whose cost, comment and selection can be changed
 * in place, and which renders its cost as display text.
 */
package ua.com.renritra.models

import android.content.Context
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import ua.com.renritra.R
import ua.com.renritra.domain.models.location.CountryInfo
import ua.com.renritra.util.getStringL

@Parcelize
data class UIAdditionalService(
        val additionalServiceUid: String,
        val name: String = "",
        var cost: Float? = null,
        val commentEnable: Boolean = false,
        val hasInfo: Boolean = false,
        var comment: String? = null,
        var selected: Boolean = false,
        val isNew: Boolean = false
) : Parcelable {

    /**
     * A null cost yields an empty string, and a cost of zero or below yields the free-of-charge
     * text.
     */
    fun costDisplay(context: Context, countryInfo: CountryInfo) =
            cost?.let {
                // A positive cost is truncated to an integer, so 12.7 shows as 12.
                if (it > 0) context.getString(R.string.format_ride_condition, countryInfo.symbol, it.toInt())
                else context.getStringL(R.string.add_condition_free_of_charge)
            } ?: ""
}
