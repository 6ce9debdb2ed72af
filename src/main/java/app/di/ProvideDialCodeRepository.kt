/*
 * Kodein provider that creates a DialCodeRepository, filling authSection with the untagged
 * container binding that matches that parameter's type.
 */
package app.di

import org.kodein.di.generic.instance
import app.auth.dialcode.DialCodeRepository
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class ProvideDialCodeRepository : Function1<NoArgSimpleBindingKodein<*>, DialCodeRepository> {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): DialCodeRepository {
        return DialCodeRepository(
            authSection = provider.instance())
    }
}
