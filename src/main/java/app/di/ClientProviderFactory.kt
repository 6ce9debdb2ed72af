package app.di

import di.core.KClassFactory
import di.provider.ProviderScope
import growth.analytics.DriverSearchWinnersBattleGroupProvider

// Builds DriverSearchWinnersBattleGroupProvider from its scope dependencies.
internal class ClientProviderFactory : (ProviderScope) -> DriverSearchWinnersBattleGroupProvider {
    /**
     * The first and second inputs are positional, so the token order must track the
     * DriverSearchWinnersBattleGroupProvider constructor.
     */
    override fun invoke(provider: ProviderScope): DriverSearchWinnersBattleGroupProvider {
        return DriverSearchWinnersBattleGroupProvider(
            provider.scope.get(KClassFactory.of(WinnersBattleFirstInputTypeRef()), null),
            provider.scope.get(KClassFactory.of(WinnersBattleSecondInputTypeRef()), null)
        )
    }
}
