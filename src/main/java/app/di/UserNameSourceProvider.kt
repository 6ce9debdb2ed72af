/*
 * Supplies a GetCurrentCurrencySymbolUseCase to Kodein and fills userDataSection from the binding
 * scope.
 */
package app.di

import org.kodein.di.generic.instance
import app.home.GetCurrentCurrencySymbolUseCase
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Builds GetCurrentCurrencySymbolUseCase from the user name interactor.
 */
class UserNameSourceProvider : (NoArgSimpleBindingKodein<*>) -> GetCurrentCurrencySymbolUseCase {
    /**
     * The binding for userDataSection is picked by its inferred parameter type.
     */
    override fun invoke(scope: NoArgSimpleBindingKodein<*>): GetCurrentCurrencySymbolUseCase = GetCurrentCurrencySymbolUseCase(userDataSection = scope.instance())
}
