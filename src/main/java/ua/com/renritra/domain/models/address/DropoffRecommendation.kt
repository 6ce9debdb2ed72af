/*
 * Holds one suggested drop-off point as coordinates plus address details, whose text fields may be
 * null while both flags are required.
 */
package ua.com.renritra.domain.models.address

class DropoffRecommendation(
	val latitude: Double,
	val longitude: Double,
	val details: Details
) {

	class Details(
		val building: String?,
		val district: String?,
		val isPlace: Boolean,
		val locality: String?,
		val objectType: String?,
		val place: String?,
		val street: String?,
		val isSuburban: Boolean
	)
}
