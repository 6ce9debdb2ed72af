package app.di

import app.di.scope.ProviderScope
import app.ride2.UserDataProvider
import di.core.KClassFactory

/**
 * Builds a UserDataProvider from the single dependency under UserDataDependencyKey.
 */
internal class ApiClientProvider : Function1<ProviderScope, UserDataProvider> {
    /**
     * A new UserDataProvider is constructed on every invocation of this function.
     */
    override fun invoke(scope: ProviderScope): UserDataProvider = UserDataProvider(
        scope.registry().resolve(
            KClassFactory.keyOf(UserDataDependencyKey()),
            null
        ),
    )
}
