/*
 * Turns a Kodein binding context into SettingsViewModel's class paired with a factory that builds
 * the view model. The pair lets a class-keyed registry create the view model lazily.
 */
package app.di

import kotlin.Pair
import org.kodein.di.generic.instance
import ua.com.renritra.screen.sidebar.settings.SettingsViewModel
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * The outer lambda only builds the pair and resolves nothing. Calling the inner factory triggers
 * all thirty-one dependency lookups, and each call creates a new SettingsViewModel.
 */
internal val SettingsViewModelProvider: (NoArgSimpleBindingKodein<*>) -> Pair<Class<SettingsViewModel>, () -> SettingsViewModel> = {
    SettingsViewModel::class.java to {
        // Every `instance()` infers its type from the constructor parameter at the same position.
        // A new or reordered constructor parameter needs a matching argument here, and each
        // inferred type must be bound in the container.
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
