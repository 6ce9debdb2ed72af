/*
 * Restricted pickup sector with raw Gson JSON for its location and a list of its points.
 */
package address

import com.google.gson.JsonObject

data class RestrictedPickupSector(val id: String, val name: String, val openingHours: String?, val location: JsonObject, val points: List<RestrictedPickupSectorPoint>)
