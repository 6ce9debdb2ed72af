package app.di

import org.kodein.di.generic.instance
import app.user.sections.UserFlagProvider
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Factory for UserFlagProvider wrapping the flag store resolved from the container.
 */
class ProvideUserFlagProvider : Function1<NoArgSimpleBindingKodein<*>, UserFlagProvider> {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): UserFlagProvider {
        // The store is resolved through UserFlagToken, not through a type key for UserFlagProvider
        // itself.
        return UserFlagProvider(dataSection = provider.instance())
    }
}
