/*
 * Provides the advertisement settings view model as a class-and-factory pair, resolving three
 * dependencies from the captured scope each time the factory runs.
 */
package app.di

import org.kodein.di.generic.instance
import org.kodein.di.TT
import ua.com.renritra.screen.sidebar.settings.advertisement.SettingsAdvertisementViewModel
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Pairs [SettingsAdvertisementViewModel] with a factory that builds it from injected dependencies.
 **/
class SettingsAdvertisementViewModelProvider : (NoArgSimpleBindingKodein<*>) -> Pair<Class<SettingsAdvertisementViewModel>, () -> SettingsAdvertisementViewModel> {

    override fun invoke(providerScope: NoArgSimpleBindingKodein<*>) = SettingsAdvertisementViewModel::class.java to SettingsAdvertisementViewModelFactory(providerScope)

    class SettingsAdvertisementViewModelFactory(private val providerScope: NoArgSimpleBindingKodein<*>) : () -> SettingsAdvertisementViewModel {

        // The third argument is looked up by an explicit coupon type token with no tag, while the
        // first two are inferred from the constructor's parameter types.
        override fun invoke() = SettingsAdvertisementViewModel(
            providerScope.instance(),
            providerScope.instance(),
            providerScope.Instance(TT(CouponTypeToken()), null))
    }
}
