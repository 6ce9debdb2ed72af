/*
 * Page of PromoMessageEntity items with a has_more_items flag, in the same shape as the archive
 * message response.
 */
package ua.com.renritra.data.remote.rest.response.archive

import com.google.gson.annotations.SerializedName

data class PromoNotificationResponse(
    @SerializedName("has_more_items") val hasMoreItems: Boolean,
    @SerializedName("items") val items: List<PromoMessageEntity>
)
