/*
 * Recipient name and phone, both nullable and null by default, read from recipient_name and
 * recipient_phone.
 */
package ua.com.renritra.domain.models.order.gateway

import com.google.gson.annotations.SerializedName

class DeliveryResponse(
        @SerializedName("recipient_name") val recipientName: String? = null,
        @SerializedName("recipient_phone") val recipientPhone: String? = null
)
