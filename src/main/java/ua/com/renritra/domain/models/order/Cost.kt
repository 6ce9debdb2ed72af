/*
 * Holds a single Float cost that Gson reads from and writes to the JSON key "cost".
 */
package ua.com.renritra.domain.models.order

import com.google.gson.annotations.SerializedName

data class Cost(
    @SerializedName("cost")
    val cost: Float
)
