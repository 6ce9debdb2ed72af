package app.di

import di.core.i0_2
import ua.com.renritra.screen.flow.autocomplete.AutocompleteActivityViewModel
import wc.j_2

/**
 * Builds the class and factory pair for AutocompleteActivityViewModel from the given scope.
 */
class AutocompleteViewModelProvider2 : (j_2<*>) -> Pair<Class<AutocompleteActivityViewModel>, () -> AutocompleteActivityViewModel> {
    /**
     * The dependency is resolved inside the lambda, so each call looks it up again.
     */
    override fun invoke(scope: j_2<*>): Pair<Class<AutocompleteActivityViewModel>, () -> AutocompleteActivityViewModel> =
            AutocompleteActivityViewModel::class.java to {
                AutocompleteActivityViewModel(
                        scope.a().b(i0_2.b(AutocompleteDependencyTypeToken()), null),
                        )
            }
}
