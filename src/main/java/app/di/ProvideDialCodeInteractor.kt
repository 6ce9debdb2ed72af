/*
 * Builds a DialCodeInteractor whose single positional constructor argument is resolved from the
 * container by its inferred parameter type.
 */
package app.di

import org.kodein.di.generic.instance
import app.auth.dialcode.DialCodeInteractor
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class ProvideDialCodeInteractor : Function1<NoArgSimpleBindingKodein<*>, DialCodeInteractor> {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): DialCodeInteractor {
        return DialCodeInteractor(provider.instance())
    }
}
