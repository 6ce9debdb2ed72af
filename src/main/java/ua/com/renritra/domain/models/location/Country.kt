/*
 * Holds one country parsed from JSON, with its currency code, a uwallet flag and its cities as
 * nested City objects.
 */
package ua.com.renritra.domain.models.location

import com.google.gson.annotations.SerializedName

data class Country constructor(
    @SerializedName("id") var id: Int,
    @SerializedName("name") var name: String,
    @SerializedName("currency_code") val currencyCode: String,
    @SerializedName("uwallet_enabled") val uwalletEnabled: Boolean,
    @SerializedName("cities") val cities: List<City>
    )
