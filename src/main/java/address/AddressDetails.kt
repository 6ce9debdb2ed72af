/*
 * Gson model of one address's details, each property read from the JSON key in its SerializedName.
 * Only centroid and number are typed nullable.
 */
package address

import geo.LatLng2
import com.google.gson.annotations.SerializedName

data class AddressDetails(
    @SerializedName("centroid") var centroid: LatLng2?,
    @SerializedName("city_id") var cityId: Int,
    @SerializedName("description") var description: String,
    @SerializedName("id") var id: String,
    @SerializedName("is_place") var isPlace: Boolean,
    @SerializedName("name") var name: String,
    @SerializedName("number") var number: String?,
    @SerializedName("street") var street: String,
    @SerializedName("is_restricted_pickup_sector") var isRestrictedPickupSector: Boolean
)
