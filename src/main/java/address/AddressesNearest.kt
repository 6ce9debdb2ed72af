/*
 * Groups nearby addresses with an optional restricted pickup sector and recommended pickup
 * coordinates.
 */
package address

import geo.LatLng2

data class AddressesNearest(val sourceType: String?, val details: List<Address2>, val restrictedPickupSector: RestrictedPickupSector?, val pickupRecommendations: List<LatLng2>)
