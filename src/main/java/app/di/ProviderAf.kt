/*
 * Builds a new PaymentMethodSelector per call, resolving its payment, auth and user sections from
 * the receiver's dkodein by type.
 */
package app.di

import org.kodein.di.generic.instance
import app.payment.methods.PaymentMethodSelector
import org.kodein.di.bindings.NoArgSimpleBindingKodein

val ProviderAf: NoArgSimpleBindingKodein<*>.() -> PaymentMethodSelector = {
    PaymentMethodSelector(
        paymentSection = dkodein.instance(),
        authSection = dkodein.instance(),
        userSection = dkodein.instance(),
    )
}
