/*
 * Kodein binding factory that builds GetLastPaymentMethodOrDefaultUseCase from a single container
 * lookup.
 */
package app.di

import org.kodein.di.generic.instance
import app.carclass2.GetLastPaymentMethodOrDefaultUseCase
import org.kodein.di.bindings.NoArgSimpleBindingKodein

public class ProvideGetLastPaymentMethodOrDefaultUseCaseBinding : Function1<NoArgSimpleBindingKodein<*>, GetLastPaymentMethodOrDefaultUseCase> {
    /**
     * The lookup key comes from the constructor parameter type, and Kodein throws here if no
     * binding matches it.
     */
    public override fun invoke(provider: NoArgSimpleBindingKodein<*>): GetLastPaymentMethodOrDefaultUseCase =
        GetLastPaymentMethodOrDefaultUseCase(
            provider.instance())
}
