/*
 * Gson-mapped detailed promo event with a list of content items; its title is read through an
 * accessor that trims it and maps null to an empty string.
 */
package ua.com.renritra.domain.models.events

import com.google.gson.annotations.SerializedName

data class PromoEventDetailed(
    @SerializedName("id") val id: String,
    @SerializedName("content_type") val contentType: String,
    @SerializedName("title") private val title: String?,
    @SerializedName("img_id") val imageId: String,
    @SerializedName("permalink") val permalink: String,
    @SerializedName("content") val content: List<PromoEventContent>
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    var imageUrl: String? = null

    fun title(): String = title?.let { it.trim() } ?: ""
}
