/*
 * Builds the lookup entry for EvvaRiaFormViewModel: invoke pairs its Class object with a lambda
 * that constructs the view model from dependencies resolved through Kodein.
 */
package app.di

import org.kodein.di.generic.instance
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import ua.com.renritra.screen.flow.evvaria.whoridesform.EvvaRiaFormViewModel

// Pairs the view model class with a factory that resolves its dependencies from the provider scope.
class EvvaRiaFormViewModelProvider : (NoArgSimpleBindingKodein<*>) -> Pair<Class<EvvaRiaFormViewModel>, () -> EvvaRiaFormViewModel> {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): Pair<Class<EvvaRiaFormViewModel>, () -> EvvaRiaFormViewModel> {
        val result: Class<EvvaRiaFormViewModel> = EvvaRiaFormViewModel::class.java
        // Each call of this lambda runs five fresh instance() lookups, and each lookup's type is
        // inferred from the constructor parameter at the same position.
        val factory: () -> EvvaRiaFormViewModel = {
            EvvaRiaFormViewModel(
                provider.instance(),
                provider.instance(),
                provider.instance(),
                provider.instance(),
                provider.instance())
        }
        return result to factory
    }
}
