package app.di

import app.payment.methods.GetPaymentMethodsUseCase
import binding.ProviderScope
import di.core.KClassFactory
import kotlin.jvm.internal.Lambda

/**
 * Creates GetPaymentMethodsUseCase from one container dependency; arity 1 matches invoke.
 */
internal class ProviderGetPaymentMethodsUseCase : Lambda<GetPaymentMethodsUseCase>(1),
    (ProviderScope) -> GetPaymentMethodsUseCase {
    override fun invoke(provider: ProviderScope): GetPaymentMethodsUseCase {
        // Each call builds a new instance, with its argument looked up by
        // TypeKeyPaymentMethodsArg.
        return GetPaymentMethodsUseCase(provider.container().get(KClassFactory.typeToken(TypeKeyPaymentMethodsArg()), null), )
    }
}
