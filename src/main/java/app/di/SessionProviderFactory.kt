package app.di

import di.core.KClassFactory
import di.provider.ProviderScope
import growth.analytics.FinalPriceTooltipGroupProvider

// Builds FinalPriceTooltipGroupProvider from its scope dependencies.
internal class SessionProviderFactory : (ProviderScope) -> FinalPriceTooltipGroupProvider {
    /**
     * The three lookups are positional: the first uses ColorTypeRef, a nullable
     * AppSettingsRepository token, and swapping entries would pass dependencies to the wrong
     * constructor parameters.
     */
    override fun invoke(provider: ProviderScope): FinalPriceTooltipGroupProvider {
        return FinalPriceTooltipGroupProvider(
            provider.scope.get(KClassFactory.of(ColorTypeRef()), null),
            provider.scope.get(KClassFactory.of(FinalPriceTooltipSecondInputTypeRef()), null),
            provider.scope.get(KClassFactory.of(FinalPriceTooltipThirdInputTypeRef()), null)
        )
    }
}
