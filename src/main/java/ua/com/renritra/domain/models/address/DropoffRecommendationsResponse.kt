/*
 * Gson wrapper for the JSON object whose recommendations array holds DropoffRecommendationResponse
 * items.
 */
package ua.com.renritra.domain.models.address

import com.google.gson.annotations.SerializedName

class DropoffRecommendationsResponse(

	@SerializedName("recommendations")
	val recommendations: List<DropoffRecommendationResponse>
)
