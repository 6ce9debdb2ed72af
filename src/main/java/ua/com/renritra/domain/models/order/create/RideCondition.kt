/*
 * Names a ride condition with a comment that may be null but has no default, so it must still be
 * passed.
 */
package ua.com.renritra.domain.models.order.create

import com.google.gson.annotations.SerializedName

data class RideCondition(
    @SerializedName("name")
    val name: String,
    @SerializedName("comment")
    val comment: String?
)
