/*
 * Gson model for a saved place, where each field maps to the JSON key in its annotation. address
 * may be null, and displayName is a transient field, so Gson neither reads nor writes it.
 */
package route.model

import address.Address2
import com.google.gson.annotations.SerializedName

class SavedPlace(
    @field:SerializedName("id") val id: Int,
    @field:SerializedName("name") val name: String,
    @field:SerializedName("comment") val comment: String,
    @field:SerializedName("entrance") val entrance: String,
    @field:SerializedName("address") val address: Address2?,
    @field:SerializedName("place_alias") val placeAlias: String,
    @field:SerializedName("source_type") val sourceType: String,
    @field:Transient val displayName: String?
)
