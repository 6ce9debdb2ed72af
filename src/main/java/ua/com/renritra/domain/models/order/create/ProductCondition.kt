/*
 * Pairs a condition name with a free-form data string, both read from JSON keys of the same names.
 */
package ua.com.renritra.domain.models.order.create

import com.google.gson.annotations.SerializedName

data class ProductCondition(
    @SerializedName("name")
    val name: String,
    @SerializedName("data")
    val data: String,
)
