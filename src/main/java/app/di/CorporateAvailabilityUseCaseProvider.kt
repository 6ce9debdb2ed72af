/*
 * Kodein provider function that builds CorporateAvailabilityUseCase from two injected
 * dependencies.
 */
package app.di

import org.kodein.di.generic.instance
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import app.payment.methods.CorporateAvailabilityUseCase

internal class CorporateAvailabilityUseCaseProvider : Function1<NoArgSimpleBindingKodein<*>, CorporateAvailabilityUseCase> {
    /**
     * Each argument takes its type from its constructor parameter, so both calls resolve untagged
     * bindings in order.
     */
    override fun invoke(scope: NoArgSimpleBindingKodein<*>): CorporateAvailabilityUseCase = CorporateAvailabilityUseCase(
        scope.instance(),
        scope.instance(),
    )
}
