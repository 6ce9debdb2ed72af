package app.di

import app.home.ShouldShowCityPrompt
import di.core.KClassFactory
import di.provider.ProviderScope

// Builds ShouldShowCityPrompt from its scope dependencies.
internal class AccountProviderFactory : (ProviderScope) -> ShouldShowCityPrompt {
    /**
     * Two positional lookups, first then second input; their order must follow the
     * ShouldShowCityPrompt constructor parameters exactly.
     */
    override fun invoke(provider: ProviderScope): ShouldShowCityPrompt {
        return ShouldShowCityPrompt(
            provider.scope.get(KClassFactory.of(CityPromptFirstInputTypeRef()), null),
            provider.scope.get(KClassFactory.of(CityPromptSecondInputTypeRef()), null)
        )
    }
}
