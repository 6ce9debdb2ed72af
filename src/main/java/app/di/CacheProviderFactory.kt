package app.di

import org.kodein.di.TT
import app.payment.methods.WayForPayRequestUseCase
import org.kodein.di.bindings.NoArgSimpleBindingKodein

// Builds WayForPayRequestUseCase from its scope dependency.
internal class CacheProviderFactory : (NoArgSimpleBindingKodein<*>) -> WayForPayRequestUseCase {
    /**
     * Looks up the dependency by RecordTypeRef, the PaymentRepository token.
     */
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): WayForPayRequestUseCase {
        return WayForPayRequestUseCase(
            provider.Instance(TT(RecordTypeRef()), null)
        )
    }
}
