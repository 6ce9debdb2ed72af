package app.di

import app.geo2.GetUserCityUseCase
import binding.ProviderScope
import di.core.KClassFactory

/**
 * Builds GetUserCityUseCase from a single container entry keyed by its dependency token.
 */
public class ProvideGetUserCityUseCaseBinding : Function1<ProviderScope, Any?> {
    /**
     * A new instance is returned on every call; caching, if any, happens outside this class.
     */
    public override fun invoke(provider: ProviderScope): Any =
        GetUserCityUseCase(provider.container.get(KClassFactory.keyOf(GetUserCityUseCaseDependencyToken()), null))
}
