/*
 * Kodein provider that creates a PaymentReasonGateway, filling paymentSection with the untagged
 * binding that matches that parameter's type.
 */
package app.di

import org.kodein.di.generic.instance
import app.promo.bridge.PaymentReasonGateway
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class ProvidePaymentReasonGateway : Function1<NoArgSimpleBindingKodein<*>, PaymentReasonGateway> {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): PaymentReasonGateway {
        return PaymentReasonGateway(paymentSection = provider.instance())
    }
}
