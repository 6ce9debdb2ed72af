package app.di

import di.core.i0_2
import app.theme.PriceScreenViewModel
import wc.j_2

/**
 * Pairs [PriceScreenViewModel] with a factory that builds it from injected dependencies.
 **/
class ElevenDependencyViewModelProvider : (j_2<Any>) -> Pair<Class<PriceScreenViewModel>, () -> PriceScreenViewModel> {

    override fun invoke(providerScope: j_2<Any>) = PriceScreenViewModel::class.java to ElevenDependencyViewModelFactory(providerScope)

    /**
     * Holds the scope rather than resolved values, so lookups wait until a view model is
     * requested.
     */
    class ElevenDependencyViewModelFactory(private val providerScope: j_2<Any>) : () -> PriceScreenViewModel {

        // The eleven lookups are passed by position, so reordering them, or reordering the
        // constructor's parameters, mismatches arguments whenever two parameters share a type.
        // Nothing is cached: every invoke resolves all eleven again and returns a fresh instance.
        override fun invoke() = PriceScreenViewModel(
            providerScope.a().b(i0_2.b(TypeKeyZp()), null),
            providerScope.a().b(i0_2.b(WalletTypeToken()), null),
            providerScope.a().b(i0_2.b(DependencyKeyBq()), null),
            providerScope.a().b(i0_2.b(DependencyKeyCq()), null),
            providerScope.a().b(i0_2.b(DependencyTypeTokenQ()), null),
            providerScope.a().b(i0_2.b(DependencyTypeTokenAK()), null),
            providerScope.a().b(i0_2.b(DependencyTypeTokenFq()), null),
            providerScope.a().b(i0_2.b(DependencyTypeTokenGq()), null),
            providerScope.a().b(i0_2.b(TypeKeyHq()), null),
            providerScope.a().b(i0_2.b(TypeKeyXp()), null),
            providerScope.a().b(i0_2.b(TypeKeyYp()), null))
    }
}
