package app.di

import di.core.KClassFactory
import di.provider.ProviderScope
import growth.analytics.DoubleCancelGroupProvider

// Builds DoubleCancelGroupProvider from its scope dependencies.
internal class ConfigProviderFactory : (ProviderScope) -> DoubleCancelGroupProvider {
    /**
     * MeLocalUseCaseTypeRef feeds the first parameter, followed by the second and third
     * double-cancel inputs; order matters because arguments are positional.
     */
    override fun invoke(provider: ProviderScope): DoubleCancelGroupProvider {
        return DoubleCancelGroupProvider(
            provider.scope.get(KClassFactory.of(MeLocalUseCaseTypeRef()), null),
            provider.scope.get(KClassFactory.of(DoubleCancelSecondInputTypeRef()), null),
            provider.scope.get(KClassFactory.of(DoubleCancelThirdInputTypeRef()), null)
        )
    }
}
