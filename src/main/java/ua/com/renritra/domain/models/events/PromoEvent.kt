/*
 * Gson-mapped promo event summary whose raw title and text stay private and are read through
 * accessors that trim them and turn null into an empty string.
 */
package ua.com.renritra.domain.models.events

import com.google.gson.annotations.SerializedName

data class PromoEvent(
    @SerializedName("id") val id: String,
    @SerializedName("content_type") val contentType: String,
    @SerializedName("title") private val title: String?,
    @SerializedName("text") private val text: String?,
    @SerializedName("img_id") val imageId: String,
    @SerializedName("permalink") val permalink: String,
    @SerializedName("priority") val priority: Int?
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    var imageUrl: String? = null

    fun title(): String = title?.let { it.trim() } ?: ""
    fun text(): String = text?.let { it.trim() } ?: ""

    companion object {
        const val MIN_PRIORITY = 255
    }
}
