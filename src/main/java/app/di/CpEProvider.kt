package app.di

import org.kodein.di.generic.instance
import app.auth.dialcode.DialCodeSaver
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Builds a DialCodeSaver from one dependency looked up through the resolver.
 */
internal object CpEProvider : (NoArgSimpleBindingKodein<*>) -> DialCodeSaver {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): DialCodeSaver {
        // A new saver is made per call, and its dependency is looked up by its parameter type.
        return DialCodeSaver(provider.instance())
    }
}
