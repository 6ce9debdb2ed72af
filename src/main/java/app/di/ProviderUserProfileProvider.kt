package app.di

import org.kodein.di.generic.instance
import app.user.sections.UserProfileProvider
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Creates UserProfileProvider from one dependency; arity 1 matches the NoArgSimpleBindingKodein<*> parameter.
 */
internal class ProviderUserProfileProvider : (NoArgSimpleBindingKodein<*>) -> UserProfileProvider {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): UserProfileProvider {
        // The argument is looked up by TypeKeyUserProfileProviderArg, not by the
        // UserProfileProvider keys.
        return UserProfileProvider(provider.instance(), )
    }
}
