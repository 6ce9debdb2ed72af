/*
 * Gson model of an order status change: unlike its sibling events, its keys are camelCase, and
 * both reason fields are nullable var properties that callers may overwrite after parsing.
 */
package ua.com.renritra.domain.models.order.active.socket

import com.google.gson.annotations.SerializedName

class ActiveOrderStatusChanged(
    @SerializedName("orderId") val orderId: String,
    @SerializedName("status") val status: String,
    @SerializedName("cancelReason") var cancelReason: String?,
    @SerializedName("invalidPaymentReason") var invalidPaymentReason: String?
) {
    override fun toString(): String =
        "ActiveOrderStatusChanged(orderId='$orderId', status='$status', cancelReason=$cancelReason, invalidPaymentReason=$invalidPaymentReason)"
}
