/*
 * Converts payment methods between the payment library's model and the UI model in both
 * directions, field for field; a missing id becomes an empty string in the UI model.
 */
package ua.com.renritra.models.mapper.wallet

import ua.com.renritra.domain.models.mapper.Mapper
import app.payments.PaymentMethod
import ua.com.renritra.models.UIPaymentMethod

object PaymentMethodMapper : Mapper<PaymentMethod, UIPaymentMethod>() {

    override fun map(from: PaymentMethod): UIPaymentMethod {
        return UIPaymentMethod(from.paymentType, from.description, from.id ?: "", from.cardType)
    }

    override fun reverseMap(to: UIPaymentMethod): PaymentMethod {
        return PaymentMethod(to.paymentType, to.id, to.description, to.cardType)
    }
}
