/*
 * Gson request body pairing an integer amount with its DeliveryPaymentMethod under the keys amount
 * and payment_method.
 */
package delivery.request

import com.google.gson.annotations.SerializedName
import ul.DeliveryPaymentMethod

class PaymentAmount(
        @SerializedName("amount")
        private val amount: Int,
        @SerializedName("payment_method")
        private val paymentMethod: DeliveryPaymentMethod
)
