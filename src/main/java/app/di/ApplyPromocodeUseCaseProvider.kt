/*
 * Kodein provider function that builds ApplyPromocodeUseCase from one injected dependency.
 */
package app.di

import org.kodein.di.generic.instance
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import app.promocode.ApplyPromocodeUseCase

internal class ApplyPromocodeUseCaseProvider : Function1<NoArgSimpleBindingKodein<*>, ApplyPromocodeUseCase> {
    /**
     * Each call constructs a new instance, and instance() infers the type from the constructor
     * parameter.
     */
    override fun invoke(scope: NoArgSimpleBindingKodein<*>): ApplyPromocodeUseCase = ApplyPromocodeUseCase(
        scope.instance(),
    )
}
