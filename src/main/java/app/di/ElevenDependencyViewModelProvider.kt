/*
 * Registers the price screen view model as a class-and-factory pair, with eleven constructor
 * arguments resolved from the captured binding scope on every factory call.
 */
package app.di

import org.kodein.di.generic.instance
import org.kodein.di.TT
import app.theme.PriceScreenViewModel
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Pairs [PriceScreenViewModel] with a factory that builds it from injected dependencies.
 **/
class ElevenDependencyViewModelProvider : (NoArgSimpleBindingKodein<*>) -> Pair<Class<PriceScreenViewModel>, () -> PriceScreenViewModel> {

    override fun invoke(providerScope: NoArgSimpleBindingKodein<*>) = PriceScreenViewModel::class.java to ElevenDependencyViewModelFactory(providerScope)

    /**
     * Each call to invoke builds a fresh view model, so dependencies are looked up again for every
     * instance.
     */
    class ElevenDependencyViewModelFactory(private val providerScope: NoArgSimpleBindingKodein<*>) : () -> PriceScreenViewModel {

        // Arguments five and six resolve through explicit type tokens; the others infer their type
        // from the constructor parameter in the same position, so this list must stay in step with
        // the constructor's parameter order.
        override fun invoke() = PriceScreenViewModel(
            providerScope.instance(),
            providerScope.instance(),
            providerScope.instance(),
            providerScope.instance(),
            providerScope.Instance(TT(DependencyTypeTokenQ()), null),
            providerScope.Instance(TT(DependencyTypeTokenAK()), null),
            providerScope.instance(),
            providerScope.instance(),
            providerScope.instance(),
            providerScope.instance(),
            providerScope.instance())
    }
}
