/*
 * Builds a SaveLocationUseCase from one dependency, which is resolved through the binding context.
 */
package app.di

import org.kodein.di.generic.instance
import app.geo2.SaveLocationUseCase
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object HpSProvider : (NoArgSimpleBindingKodein<*>) -> SaveLocationUseCase {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): SaveLocationUseCase {
        // Each call builds a new use case; instance() takes the constructor parameter's declared
        // type as its lookup type.
        return SaveLocationUseCase(provider.instance())
    }
}
