/*
 * Gson-mapped address: a named location with optional entrance and house number, a GeoPoint and a
 * source type, keyed by SerializedName.
 */
package app.model.favorite

import app.city2.GeoPoint
import com.google.gson.annotations.SerializedName

data class AddressPoint(
	@SerializedName("address_name") val addressName: String,
	@SerializedName("entrance") val entrance: String?,
	@SerializedName("house_number") val houseNumber: String?,
	@SerializedName("point") val point: GeoPoint,
	@SerializedName("source_type") val sourceType: String
)
