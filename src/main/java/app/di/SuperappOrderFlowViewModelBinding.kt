package app.di

import org.kodein.di.bindings.NoArgSimpleBindingKodein
import ua.com.renritra.screen.flow.createorder.screen.SuperappOrderFlowViewModel

/**
 * Pairs SuperappOrderFlowViewModel's class with a factory so the view model can be found by class
 * and built on demand.
 */
class SuperappOrderFlowViewModelBinding :
    (NoArgSimpleBindingKodein<*>) -> Pair<Class<SuperappOrderFlowViewModel>, () -> SuperappOrderFlowViewModel> {

    override fun invoke(provider: NoArgSimpleBindingKodein<*>): Pair<Class<SuperappOrderFlowViewModel>, () -> SuperappOrderFlowViewModel> {
        return Pair(SuperappOrderFlowViewModel::class.java, SuperappOrderFlowViewModelFactory(provider))
    }

    /**
     * Holds the scope; every invoke resolves all seventeen dependencies again and returns a new
     * view model.
     */
    class SuperappOrderFlowViewModelFactory(private val provider: NoArgSimpleBindingKodein<*>) :
        () -> SuperappOrderFlowViewModel {

        override fun invoke(): SuperappOrderFlowViewModel {
            // Seventeen positional arguments, matched to the constructor by order only. Reordering
            // tokens or inserting one shifts every later argument. Channel and language tokens sit
            // twelfth and thirteenth among the numbered ones.
            return SuperappOrderFlowViewModel(
                provider.injector.instance(typeOf(type = SuperappOrderFlowFirstDependencyTypeToken()), null),
                provider.injector.instance(typeOf(type = SuperappOrderFlowSecondDependencyTypeToken()), null),
                provider.injector.instance(typeOf(type = SuperappOrderFlowThirdDependencyTypeToken()), null),
                provider.injector.instance(typeOf(type = SuperappOrderFlowFourthDependencyTypeToken()), null),
                provider.injector.instance(typeOf(type = SuperappOrderFlowFifthDependencyTypeToken()), null),
                provider.injector.instance(typeOf(type = SuperappOrderFlowSixthDependencyTypeToken()), null),
                provider.injector.instance(typeOf(type = SuperappOrderFlowSeventhDependencyTypeToken()), null),
                provider.injector.instance(typeOf(type = SuperappOrderFlowEighthDependencyTypeToken()), null),
                provider.injector.instance(typeOf(type = SuperappOrderFlowNinthDependencyTypeToken()), null),
                provider.injector.instance(typeOf(type = SuperappOrderFlowTenthDependencyTypeToken()), null),
                provider.injector.instance(typeOf(type = SuperappOrderFlowEleventhDependencyTypeToken()), null),
                provider.injector.instance(typeOf(type = ChannelTypeToken()), null),
                provider.injector.instance(typeOf(type = LanguageTypeToken()), null),
                provider.injector.instance(typeOf(type = SuperappOrderFlowFourteenthDependencyTypeToken()), null),
                provider.injector.instance(typeOf(type = SuperappOrderFlowFifteenthDependencyTypeToken()), null),
                provider.injector.instance(typeOf(type = SuperappOrderFlowSixteenthDependencyTypeToken()), null),
                provider.injector.instance(typeOf(type = SuperappOrderFlowSeventeenthDependencyTypeToken()), null)
            )
        }
    }
}
