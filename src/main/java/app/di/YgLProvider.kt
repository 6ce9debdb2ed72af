/*
 * Builds a PaymentMethodsSessionUseCase from a single dependency, which is found through an
 * explicit type key.
 */
package app.di

import org.kodein.di.TT
import app.payment.methods.PaymentMethodsSessionUseCase
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object YgLProvider : (NoArgSimpleBindingKodein<*>) -> PaymentMethodsSessionUseCase {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): PaymentMethodsSessionUseCase {
        // Uses the same PaymentRepositoryTypeRef key as RpLProvider. A null tag asks for the
        // untagged binding, and each call builds a new use case.
        return PaymentMethodsSessionUseCase(provider.Instance(TT(PaymentRepositoryTypeRef()), null))
    }
}
