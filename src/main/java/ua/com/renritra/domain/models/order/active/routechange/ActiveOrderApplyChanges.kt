/*
 * Payload naming a chosen fare and payment method, which Gson maps under the keys fare_id and
 * payment_method.
 */
package ua.com.renritra.domain.models.order.active.routechange

import app.payments.PaymentMethod
import com.google.gson.annotations.SerializedName

class ActiveOrderApplyChanges(
    @SerializedName("fare_id")
    val fareId: String,
    @SerializedName("payment_method")
    val paymentMethod: PaymentMethod
)
