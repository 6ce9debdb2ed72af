/*
 * Plain pair of payment method id and type, with no JSON annotations.
 */
package ua.com.renritra.domain.models.order.create

data class PaymentMethod(
    val paymentMethodId: String,
    val paymentType: String
)
