/*
 * Gson model of one drop-off recommendation in JSON, matching DropoffRecommendation field for
 * field; each SerializedName binds a property to its snake_case key, such as is_place to isPlace.
 */
package ua.com.renritra.domain.models.address

import com.google.gson.annotations.SerializedName

class DropoffRecommendationResponse(
	@SerializedName("latitude")
	val latitude: Double,

	@SerializedName("longitude")
	val longitude: Double,

	@SerializedName("details")
	val details: DetailsResponse
) {

	class DetailsResponse(

		@SerializedName("building")
		val building: String?,

		@SerializedName("district")
		val district: String?,

		@SerializedName("is_place")
		val isPlace: Boolean,

		@SerializedName("locality")
		val locality: String?,

		@SerializedName("object_type")
		val objectType: String?,

		@SerializedName("place")
		val place: String?,

		@SerializedName("street")
		val street: String?,

		@SerializedName("is_suburban")
		val isSuburban: Boolean
	)
}
