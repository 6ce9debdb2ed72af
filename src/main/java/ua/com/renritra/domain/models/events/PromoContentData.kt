package ua.com.renritra.domain.models.events

import com.google.gson.annotations.SerializedName

/**
 * Fields stay private so readers go through text() and title(), which never return null.
 */
data class PromoContentData(
    @SerializedName("title") private val title: String?,
    @SerializedName("text") private val text: String?
) {
    /**
     * A missing text becomes an empty string; a present one is trimmed before
     * display.
     */
    fun text(): String = text?.let { it.trim() } ?: ""
    fun title(): String = title?.let { it.trim() } ?: ""
}
