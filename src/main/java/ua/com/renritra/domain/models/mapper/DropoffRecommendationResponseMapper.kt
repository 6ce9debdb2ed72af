/*
 * Converts a DropoffRecommendationResponse into a domain DropoffRecommendation. It copies the
 * coordinates directly and rebuilds the nested details field by field.
 */
package ua.com.renritra.domain.models.mapper

import ua.com.renritra.base.domain.models.mapper.BaseMapper
import ua.com.renritra.domain.models.address.DropoffRecommendation
import ua.com.renritra.domain.models.address.DropoffRecommendationResponse

class DropoffRecommendationResponseMapper : BaseMapper<DropoffRecommendationResponse, DropoffRecommendation>() {
    override fun map(from: DropoffRecommendationResponse): DropoffRecommendation {
        val domainDetails = from.details.run {
            // Arguments are positional, so their order must follow the Details constructor;
            // swapping two fields of the same type would still compile.
            DropoffRecommendation.Details(building, district, isPlace, locality, objectType, place, street, isSuburban)
        }
        return DropoffRecommendation(from.latitude, from.longitude, domainDetails)
    }
}
