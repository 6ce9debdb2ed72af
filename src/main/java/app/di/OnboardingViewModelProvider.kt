/*
 * Provides the onboarding view model as a class-and-factory pair whose factory resolves four
 * dependencies from the captured binding scope.
 */
package app.di

import org.kodein.di.generic.instance
import org.kodein.di.TT
import ua.com.renritra.screen.info.OnboardingViewModel
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Pairs [OnboardingViewModel] with a factory that builds it from injected dependencies.
 **/
class OnboardingViewModelProvider : (NoArgSimpleBindingKodein<*>) -> Pair<Class<OnboardingViewModel>, () -> OnboardingViewModel> {

    override fun invoke(providerScope: NoArgSimpleBindingKodein<*>) = OnboardingViewModel::class.java to OnboardingViewModelFactory(providerScope)

    class OnboardingViewModelFactory(private val providerScope: NoArgSimpleBindingKodein<*>) : () -> OnboardingViewModel {

        // All four arguments take their type from the constructor parameters; a missing binding
        // makes Kodein throw when the factory runs, not when the pair is created.
        override fun invoke() = OnboardingViewModel(
            providerScope.instance(),
            providerScope.instance(),
            providerScope.instance(),
            providerScope.instance())
    }
}
