package address

import com.google.gson.annotations.SerializedName

/**
 * One resolved address with the source it came from ("Evrivel" or a geocoder).
 */
data class AddressDetails2(
    @SerializedName("detail") val address: AddressDetails,
    @SerializedName("source_type") val sourceType: String
)
