/*
 * Carries a single goal string, read from the JSON key goal.
 */
package ua.com.renritra.domain.models.order.gateway

import com.google.gson.annotations.SerializedName

data class CorporateOrder (
        @SerializedName("goal") val goal: String
)
