/*
 * Binds SuperappOrderFlowViewModel as its class paired with a factory that holds the provider and
 * builds a new view model per call from seventeen resolved dependencies.
 */
package app.di

import org.kodein.di.generic.instance
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import ua.com.renritra.screen.flow.createorder.screen.SuperappOrderFlowViewModel

class SuperappOrderFlowViewModelBinding :
    (NoArgSimpleBindingKodein<*>) -> Pair<Class<SuperappOrderFlowViewModel>, () -> SuperappOrderFlowViewModel> {

    override fun invoke(provider: NoArgSimpleBindingKodein<*>): Pair<Class<SuperappOrderFlowViewModel>, () -> SuperappOrderFlowViewModel> {
        return Pair(SuperappOrderFlowViewModel::class.java, SuperappOrderFlowViewModelFactory(provider))
    }

    class SuperappOrderFlowViewModelFactory(private val provider: NoArgSimpleBindingKodein<*>) :
        () -> SuperappOrderFlowViewModel {

        override fun invoke(): SuperappOrderFlowViewModel {
            // Fifteen arguments are resolved by their inferred parameter type. The twelfth and
            // thirteenth instead go through Instance with explicit ChannelTypeToken and
            // LanguageTypeToken keys and a null tag, so they must stay at the constructor
            // positions whose types those tokens describe.
            return SuperappOrderFlowViewModel(
                provider.instance(),
                provider.instance(),
                provider.instance(),
                provider.instance(),
                provider.instance(),
                provider.instance(),
                provider.instance(),
                provider.instance(),
                provider.instance(),
                provider.instance(),
                provider.instance(),
                provider.Instance(TT(ChannelTypeToken()), null),
                provider.Instance(TT(LanguageTypeToken()), null),
                provider.instance(),
                provider.instance(),
                provider.instance(),
                provider.instance()
            )
        }
    }
}
