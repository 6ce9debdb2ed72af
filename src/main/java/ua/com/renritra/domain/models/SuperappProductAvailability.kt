/*
 * Gson model of a product's availability, with an optional unavailability reason that defaults to
 * null.
 */
package ua.com.renritra.domain.models

import com.google.gson.annotations.SerializedName

class SuperappProductAvailability(
    @SerializedName("available") val isAvailable: Boolean,
    @SerializedName("unavailability_reason") val unavailabilityReason: String? = null
)
