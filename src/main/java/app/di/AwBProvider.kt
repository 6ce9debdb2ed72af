/*
 * Builds a PseudopushInteractor from five dependencies, each resolved through the binding context
 * that is passed in.
 */
package app.di

import org.kodein.di.generic.instance
import org.kodein.di.TT
import app.orderitems.PseudopushInteractor
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object AwBProvider : (NoArgSimpleBindingKodein<*>) -> PseudopushInteractor {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): PseudopushInteractor {
        // Arguments follow the constructor's order. The fourth is found through IKeyQv
        // (WeatherSource) and the fifth through PoDKeyRv (IncreaseCarClassApi), both with a null
        // tag. The second and third take the constructor's declared parameter types.
        return PseudopushInteractor(provider.Instance(TT(ProviderTypeToken38()), null), provider.instance(), provider.instance(), provider.Instance(TT(IKeyQv()), null), provider.Instance(TT(PoDKeyRv()), null))
    }
}
