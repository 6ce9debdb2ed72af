/*
 * Gson maps driver-detail JSON onto this data class through explicit SerializedName keys, and the
 * class prints its own field-by-field description. Four fields are nullable (imageUrl,
 * registeredAt, completedOrders, hasProcessingOrders), so a missing or null JSON value reaches
 * callers as null there.
 */
package ua.com.renritra.domain.models.order.gateway

import com.google.gson.annotations.SerializedName

data class DriverDetailsResponse(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("phone") val phone: String,
    @SerializedName("rating") val rating: Float,
    @SerializedName("marks_count") val marksCount: Int,
    @SerializedName("image_url") val imageUrl: String?,
    @SerializedName("disability_type") val disabilityType: String,
    @SerializedName("registered_at") val registeredAt: Long?,
    @SerializedName("completed_orders") val completedOrders: Int?,
    @SerializedName("has_processing_orders") val hasProcessingOrders: Boolean?
) {

    /**
     * Replaces the generated data-class toString with a hand-written one that lists the same ten
     * fields. The id, name, phone and disabilityType values are wrapped in single quotes, while
     * imageUrl is not, so a null image prints as plain null.
     */
    override fun toString(): String {
        return "DriverDetailsResponse(id='$id', name='$name', phone='$phone', rating=$rating, " +
            "marksCount=$marksCount, imageUrl=$imageUrl, disabilityType='$disabilityType', " +
            "registeredAt=$registeredAt, completedOrders=$completedOrders, " +
            "hasProcessingOrders=$hasProcessingOrders)"
    }
}
