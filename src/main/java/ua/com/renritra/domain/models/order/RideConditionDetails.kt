/*
 * Holds one ride condition with its cost as a Float, read by Gson from the annotated keys; both
 * currency fields have defaults for Kotlin construction.
 */
package ua.com.renritra.domain.models.order

import com.google.gson.annotations.SerializedName

data class RideConditionDetails(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("cost")
    val cost: Float,
    @SerializedName("user_type")
    val userType: String,
    @SerializedName("currency")
    val currency: String = "",
    @SerializedName("currency_symbol")
    val currencySymbol: String = "",
)
