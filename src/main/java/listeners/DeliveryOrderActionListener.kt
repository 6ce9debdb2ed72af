package listeners

import app.address.PaymentMethod2

/** Taps on the delivery order's details card: the comment, the payment, a new payment method. */
interface DeliveryOrderActionListener {
    fun onCommentTap()

    fun onPaymentTypeTap()

    fun onPaymentChanged(oldPayment: PaymentMethod2?, newPayment: PaymentMethod2?)
}
