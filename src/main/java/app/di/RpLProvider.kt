/*
 * Builds a PaymentCounterLoader from a single dependency, which is found through an explicit type
 * key.
 */
package app.di

import org.kodein.di.TT
import app.payment.usecases.PaymentCounterLoader
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object RpLProvider : (NoArgSimpleBindingKodein<*>) -> PaymentCounterLoader {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): PaymentCounterLoader {
        // TT turns the key's generic supertype into a type token, and the null tag asks for the
        // untagged binding. YgLProvider uses the same key.
        return PaymentCounterLoader(provider.Instance(TT(PaymentRepositoryTypeRef()), null))
    }
}
