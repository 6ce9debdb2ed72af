/*
 * Builds a PaymentSectionHolder from a single dependency, which is found through an explicit type
 * key.
 */
package app.di

import org.kodein.di.TT
import app.payment3.PaymentSectionHolder
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object VoAProvider : (NoArgSimpleBindingKodein<*>) -> PaymentSectionHolder {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): PaymentSectionHolder {
        // The dependency is resolved through the TypeKeyOrderActionApi key with a null tag; each
        // call makes a new holder.
        return PaymentSectionHolder(provider.Instance(TT(TypeKeyOrderActionApi()), null))
    }
}
