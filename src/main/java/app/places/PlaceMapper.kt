/*
 * Converts between two PaymentMethod2 types by passing fields positionally to each constructor, in
 * both directions.
 */
package app.places

import app.payments.PaymentMethod2
import ua.com.renritra.base.domain.models.mapper.BaseMapper

object PlaceMapper : BaseMapper<PaymentMethod2, app.address.PaymentMethod2>() {

    override fun reverseMap(to: app.address.PaymentMethod2): PaymentMethod2 {
        return PaymentMethod2(to.paymentType, to.paymentId, to.description, to.cardType)
    }

    override fun map(from: PaymentMethod2): app.address.PaymentMethod2 {
        // A null id is replaced with an empty string.
        return app.address.PaymentMethod2(from.paymentType, from.description, from.id
                ?: "", from.cardType)
    }
}
