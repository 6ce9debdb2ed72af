/*
 * Builds a ResetPasswordUseCase from one dependency, which is resolved through the binding
 * context.
 */
package app.di

import org.kodein.di.generic.instance
import app.usecase2.ResetPasswordUseCase
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object XoGProvider : (NoArgSimpleBindingKodein<*>) -> ResetPasswordUseCase {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): ResetPasswordUseCase {
        // The lookup type is inferred from the constructor's single parameter; each call returns a
        // new use case.
        return ResetPasswordUseCase(provider.instance())
    }
}
