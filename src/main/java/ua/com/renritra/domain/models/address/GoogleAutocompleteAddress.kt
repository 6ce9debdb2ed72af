/*
 * Describes one autocomplete suggestion decoded by Gson, keeping both name and original_name; only
 * additional_info may be null.
 */
package ua.com.renritra.domain.models.address

import com.google.gson.annotations.SerializedName

data class GoogleAutocompleteAddress(
    @SerializedName(value = "additional_info") val additionalInfo: String? = null,
    @SerializedName(value = "id") val id: String,
    @SerializedName(value = "name") val name: String,
    @SerializedName(value = "original_name") val originalName: String
)
