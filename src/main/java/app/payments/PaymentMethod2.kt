package app.payments

/**
 * The payment-method model under the name the order, wallet and history code use: the same
 * PaymentMethod the payment-methods response carries (type, id, description, card type).
 */
typealias PaymentMethod2 = PaymentMethod
