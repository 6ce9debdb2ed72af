package app.di

import di.core.i0_2
import ua.com.renritra.screen.sidebar.settings.advertisement.SettingsAdvertisementViewModel
import wc.j_2

/**
 * Pairs [SettingsAdvertisementViewModel] with a factory that builds it from injected dependencies.
 **/
class SettingsAdvertisementViewModelProvider : (j_2<Any>) -> Pair<Class<SettingsAdvertisementViewModel>, () -> SettingsAdvertisementViewModel> {

    /**
     * The class literal is the key, so it must name the same type that the factory returns.
     */
    override fun invoke(providerScope: j_2<Any>) = SettingsAdvertisementViewModel::class.java to SettingsAdvertisementViewModelFactory(providerScope)

    class SettingsAdvertisementViewModelFactory(private val providerScope: j_2<Any>) : () -> SettingsAdvertisementViewModel {

        // Each call builds a new view model and looks up all three dependencies again. The
        // arguments are positional, so their order must follow the constructor's parameter order.
        override fun invoke() = SettingsAdvertisementViewModel(
            providerScope.a().b(i0_2.b(TypeKeyHk()), null),
            providerScope.a().b(i0_2.b(TypeKeyIk()), null),
            providerScope.a().b(i0_2.b(CouponTypeToken()), null))
    }
}
