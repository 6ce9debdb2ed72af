/*
 * Gson model of one autocomplete suggestion. Only additionalInfo is typed nullable.
 */
package address

import com.google.gson.annotations.SerializedName

data class GoogleAutocompleteAddress(
    @SerializedName("additional_info") val additionalInfo: String?,
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("original_name") val originalName: String
)
