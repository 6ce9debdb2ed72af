/*
 * Gson model of an autocomplete response: a list of suggestions and an optional source type.
 */
package address

import com.google.gson.annotations.SerializedName

data class GoogleAutocompleteAddressResponse(
    @SerializedName("details") var details: List<GoogleAutocompleteAddress>,
    @SerializedName("source_type") var sourceType: String?
)
