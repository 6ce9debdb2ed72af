/*
 * Builds a ConditionerServiceProvider and resolves its interactor through an explicit type key
 * instead of inference.
 */
package app.di

import org.kodein.di.TT
import app.carclass2.ConditionerServiceProvider
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class ConditionerServiceProviderProvider : (NoArgSimpleBindingKodein<*>) -> ConditionerServiceProvider {
    /**
     * TT wraps the key's type argument, and the null tag selects the untagged
     * AdditionalServicesInteractor binding.
     */
    override fun invoke(scope: NoArgSimpleBindingKodein<*>): ConditionerServiceProvider = ConditionerServiceProvider(
        getAdditionalServicesUseCase = scope.Instance(TT(AdditionalServicesInteractorAltToken()), null)
    )
}
