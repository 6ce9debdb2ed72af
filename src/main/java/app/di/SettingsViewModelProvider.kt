package app.di

import cb.Pair
import tuples.create
import di.core.instance
import ua.com.renritra.screen.sidebar.settings.SettingsViewModel
import di.bindings.ProviderScope

/**
 * Builds the class-to-factory pair; the class half lets a factory look the entry up before
 * anything is constructed.
 */
internal val SettingsViewModelProvider: (ProviderScope<Any>) -> Pair<Class<SettingsViewModel>, () -> SettingsViewModel> = {
    create(SettingsViewModel::class.java) {
        // Thirty-one arguments resolved by inferred type in parameter order; adding, removing or
        // reordering a constructor parameter changes what each call resolves.
        SettingsViewModel(
            it.instance(),
            it.instance(),
            it.instance(),
            it.instance(),
            it.instance(),
            it.instance(),
            it.instance(),
            it.instance(),
            it.instance(),
            it.instance(),
            it.instance(),
            it.instance(),
            it.instance(),
            it.instance(),
            it.instance(),
            it.instance(),
            it.instance(),
            it.instance(),
            it.instance(),
            it.instance(),
            it.instance(),
            it.instance(),
            it.instance(),
            it.instance(),
            it.instance(),
            it.instance(),
            it.instance(),
            it.instance(),
            it.instance(),
            it.instance(),
            it.instance()
        )
    }
}
