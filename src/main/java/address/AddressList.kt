package address

import com.google.gson.annotations.SerializedName
import geo.LatLng2

/**
 * The addresses the server finds around a point: where they come from, the places themselves, the
 * restricted pickup sector that covers the point if there is one, and the recommended pickup
 * points.
 */
data class AddressList(
    @SerializedName("source_type") val sourceType: String?,
    @SerializedName("details") val details: List<AddressDetails>,
    @SerializedName("restricted_pickup_sector") val restrictedPickupSector: RestrictedPickupSectorResponse?,
    @SerializedName("pickup_recommendations") val pickupRecommendations: List<LatLng2>?
)
