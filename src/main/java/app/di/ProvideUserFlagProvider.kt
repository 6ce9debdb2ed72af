package app.di

import app.user.sections.UserFlagProvider
import di.core.KClassFactory
import di.bindings.ProviderScope

/**
 * Factory for UserFlagProvider wrapping the flag store resolved from the container.
 */
class ProvideUserFlagProvider : Function1<ProviderScope, UserFlagProvider> {
    override fun invoke(provider: ProviderScope): UserFlagProvider {
        // The store is resolved through UserFlagToken, not through a type key for UserFlagProvider
        // itself.
        return UserFlagProvider(userFlagStore = provider.directDi.getInstance(
            KClassFactory.from(UserFlagToken()), null))
    }
}
