/*
 * Builds a PaymentMethodAvailability from two dependencies, each found through its own explicit
 * type key.
 */
package app.di

import org.kodein.di.TT
import app.googlepay.payment.PaymentMethodAvailability
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object ZgPairProvider : (NoArgSimpleBindingKodein<*>) -> PaymentMethodAvailability {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): PaymentMethodAvailability {
        // The first argument goes through TypeTokenF50 and the second through TypeTokenG50, both
        // untagged. Swapping the keys would feed each parameter the other binding.
        return PaymentMethodAvailability(provider.Instance(TT(TypeTokenF50()), null), provider.Instance(TT(TypeTokenG50()), null))
    }
}
