/*
 * Payment methods reply of app.payments PaymentMethod items; a missing payment_methods key gives
 * an empty list, a missing last_used gives null.
 */
package ua.com.renritra.domain.models.payment

import app.payments.PaymentMethod
import com.google.gson.annotations.SerializedName

data class PaymentMethodsResponse(@SerializedName("last_used")
                                  val last: PaymentMethod? = null,
                                  @SerializedName("payment_methods")
                                  val paymentMethods: List<PaymentMethod> = mutableListOf())
