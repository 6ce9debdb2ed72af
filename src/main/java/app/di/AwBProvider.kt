package app.di

import app.orderitems.PseudopushInteractor
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Builds a PseudopushInteractor from five dependencies looked up in sequence through the resolver.
 */
internal object AwBProvider : (NoArgSimpleBindingKodein<*>) -> PseudopushInteractor {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): PseudopushInteractor {
        // The arguments are positional; IKeyQv gives the WeatherSource fourth and PoDKeyRv the
        // IncreaseCarClassApi fifth, so reordering the tokens would misplace them.
        return PseudopushInteractor(getDependency(provider.resolver(), KClassFactory(ProviderTypeToken38())), getDependency(provider.resolver(), KClassFactory(TypeTokenOv())), getDependency(provider.resolver(), KClassFactory(TypeTokenPv())), getDependency(provider.resolver(), KClassFactory(IKeyQv())), getDependency(provider.resolver(), KClassFactory(PoDKeyRv())))
    }
}
