/*
 * Gson-mapped content item that pairs an index and a type string with its title-and-text payload.
 */
package ua.com.renritra.domain.models.events

import com.google.gson.annotations.SerializedName

data class PromoEventContent(
    @SerializedName("item_index") val itemIndex: Int,
    @SerializedName("item_type") val itemType: String,
    @SerializedName("item_data") val itemData: PromoContentData
)
