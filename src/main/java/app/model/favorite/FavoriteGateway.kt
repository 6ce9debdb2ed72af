/*
 * Gson-mapped saved-place record that wraps an AddressPoint with an id, a city id, and name, type
 * and comment fields declared nullable.
 */
package app.model.favorite

import com.google.gson.annotations.SerializedName

data class FavoriteGateway(
	@SerializedName("id") val id: String,
	@SerializedName("name") val name: String?,
	@SerializedName("city_id") val cityId: Int,
	@SerializedName("type") val type: String?,
	@SerializedName("comment") val comment: String?,
	@SerializedName("address_point") val addressPoint: AddressPoint
)
