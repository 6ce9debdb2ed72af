/*
 * Works as a factory function, not a type token: each invoke builds a new PutHomeMapStateUseCase,
 * resolving its one argument by inferred type.
 */
package app.di

import org.kodein.di.generic.instance
import data.location.PutHomeMapStateUseCase
import org.kodein.di.bindings.NoArgSimpleBindingKodein

// Builds PutHomeMapStateUseCase from its scope dependency.
internal class DataTypeRef : (NoArgSimpleBindingKodein<*>) -> PutHomeMapStateUseCase {
    override fun invoke(p1: NoArgSimpleBindingKodein<*>): PutHomeMapStateUseCase {
        return PutHomeMapStateUseCase(
            p1.instance()
        )
    }
}
