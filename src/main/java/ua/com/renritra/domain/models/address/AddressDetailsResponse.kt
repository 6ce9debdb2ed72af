/*
 * Wraps one AddressDetails read from the JSON key detail, beside a non-null source_type string.
 */
package ua.com.renritra.domain.models.address

import com.google.gson.annotations.SerializedName

data class AddressDetailsResponse(
    @SerializedName(value = "detail") val addressDetails: AddressDetails,
    @SerializedName(value = "source_type") val sourceType: String
)
