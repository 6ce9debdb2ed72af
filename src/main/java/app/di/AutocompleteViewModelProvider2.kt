/*
 * Pairs AutocompleteActivityViewModel's class with a factory lambda. The lambda resolves its
 * single dependency from the captured Kodein scope by inferred type, so every call yields a new
 * instance.
 */
package app.di

import org.kodein.di.generic.instance
import ua.com.renritra.screen.flow.autocomplete.AutocompleteActivityViewModel
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class AutocompleteViewModelProvider2 : (NoArgSimpleBindingKodein<*>) -> Pair<Class<AutocompleteActivityViewModel>, () -> AutocompleteActivityViewModel> {
    override fun invoke(scope: NoArgSimpleBindingKodein<*>): Pair<Class<AutocompleteActivityViewModel>, () -> AutocompleteActivityViewModel> =
            AutocompleteActivityViewModel::class.java to {
                AutocompleteActivityViewModel(
                        scope.instance(),
                        )
            }
}
