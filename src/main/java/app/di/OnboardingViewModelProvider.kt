package app.di

import di.core.i0_2
import ua.com.renritra.screen.info.OnboardingViewModel
import wc.j_2

/**
 * Pairs [OnboardingViewModel] with a factory that builds it from injected dependencies.
 **/
class OnboardingViewModelProvider : (j_2<Any>) -> Pair<Class<OnboardingViewModel>, () -> OnboardingViewModel> {

    override fun invoke(providerScope: j_2<Any>) = OnboardingViewModel::class.java to OnboardingViewModelFactory(providerScope)

    class OnboardingViewModelFactory(private val providerScope: j_2<Any>) : () -> OnboardingViewModel {

        // Every call resolves these four again, in constructor order, and returns a new instance.
        // The order must change whenever the constructor's parameters change.
        override fun invoke() = OnboardingViewModel(
            providerScope.a().b(i0_2.b(TypeKeyY9()), null),
            providerScope.a().b(i0_2.b(TypeKeyZ9()), null),
            providerScope.a().b(i0_2.b(PaymentTypeToken()), null),
            providerScope.a().b(i0_2.b(DependencyKeyBa()), null))
    }
}
