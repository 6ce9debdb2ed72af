/*
 * Body for the create-order request as Gson serializes it.
 */
package ua.com.renritra.domain.models.order.create

import com.google.gson.annotations.SerializedName
import ua.com.renritra.domain.models.order.gateway.CorporateOrder

/**
 * Four fields take snake_case JSON names. The rest keep their property names. By Gson default,
 * null fields are left out.
 */
class CreateOrderRequest(
    val comment: String,
    val corporate: CorporateOrder?,
    @SerializedName("fare_id") val fareId: String,
    @SerializedName("payment_method_id") val paymentMethodId: String,
    @SerializedName("product_type") val productType: String,
    @SerializedName("product_conditions") val productConditions: List<ProductCondition>,
    val rider: RiderGatewayRequest?,
    val delivery: DeliveryRequest?,
    val entrance: Int?,
)
