package listeners

import app.payments.PaymentMethod

/** Taps on the delivery order's details card: the comment, the payment, a new payment method. */
interface DeliveryOrderActionListener {
    fun onCommentClick()

    fun onPaymentClick()

    fun onPaymentChanged(oldPayment: PaymentMethod?, newPayment: PaymentMethod?)
}
