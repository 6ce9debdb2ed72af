/*
 * Named condition with an optional comment, which may be null when absent.
 */
package ua.com.renritra.domain.models.order.gateway

import com.google.gson.annotations.SerializedName

data class AddConditionResponseItem(
        @SerializedName("name") val name: String,
        @SerializedName("comment") val comment: String?
)
