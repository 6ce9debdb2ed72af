package ua.com.renritra.domain.models.events

import com.google.gson.annotations.SerializedName
import vb.m_2

/**
 * Fields stay private so readers go through text() and title(), which never return null.
 */
data class PromoContentData(
    @SerializedName("title") private val title: String?,
    @SerializedName("text") private val text: String?
) {
    /**
     * A missing text becomes an empty string; a present one is passed through m_2.N0 before
     * display.
     */
    fun text(): String = text?.let { m_2.N0(it).toString() } ?: ""
    fun title(): String = title?.let { m_2.N0(it).toString() } ?: ""
}
