/*
 * Holds the list of suggestions under details; unlike AddressDetailsResponse, its source_type may
 * be null.
 */
package ua.com.renritra.domain.models.address

import com.google.gson.annotations.SerializedName

data class GoogleAutocompleteAddressResponse(
    @SerializedName(value = "details") val details: List<GoogleAutocompleteAddress>,
    @SerializedName(value = "source_type") val sourceType: String?
)
