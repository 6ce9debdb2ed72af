package app.di

import app.user.sections.UserProfileProvider
import binding.ProviderScope
import di.core.KClassFactory
import kotlin.jvm.internal.Lambda

/**
 * Creates UserProfileProvider from one dependency; arity 1 matches the ProviderScope parameter.
 */
internal class ProviderUserProfileProvider : Lambda<UserProfileProvider>(1),
    (ProviderScope) -> UserProfileProvider {
    override fun invoke(provider: ProviderScope): UserProfileProvider {
        // The argument is looked up by TypeKeyUserProfileProviderArg, not by the
        // UserProfileProvider keys.
        return UserProfileProvider(provider.container().get(KClassFactory.typeToken(TypeKeyUserProfileProviderArg()), null), )
    }
}
