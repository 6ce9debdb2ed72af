/*
 * Holds a rider's name and phone and, unlike the Gson models here, has no SerializedName
 * annotations.
 */
package ua.com.renritra.domain.models.order.create

data class RiderGatewayRequest(
    val name: String,
    val phone: String,
)
