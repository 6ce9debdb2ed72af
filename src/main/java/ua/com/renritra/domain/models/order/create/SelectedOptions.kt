/*
 * Carries a product type and extra cost under snake_case JSON keys.
 */
package ua.com.renritra.domain.models.order.create

import com.google.gson.annotations.SerializedName

class SelectedOptions(
        @SerializedName("product_type") val productType: String,
        @SerializedName("extra_cost") val extraCost: Float
)
