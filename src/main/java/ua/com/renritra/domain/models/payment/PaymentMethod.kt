package ua.com.renritra.domain.models.payment

/**
 * The same payment method (payment_type, id, description, card_type) as app.payments.PaymentMethod,
 * which OrderParameters carries; one class under both names, so an order's payment method and the
 * lists it is looked up in are of one type.
 */
typealias PaymentMethod = app.payments.PaymentMethod
