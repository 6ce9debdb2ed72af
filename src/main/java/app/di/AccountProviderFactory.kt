package app.di

import org.kodein.di.TT
import app.home.ShouldShowCityPrompt
import org.kodein.di.bindings.NoArgSimpleBindingKodein

// Builds ShouldShowCityPrompt from its scope dependencies.
internal class AccountProviderFactory : (NoArgSimpleBindingKodein<*>) -> ShouldShowCityPrompt {
    /**
     * Two positional lookups, first then second input; their order must follow the
     * ShouldShowCityPrompt constructor parameters exactly.
     */
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): ShouldShowCityPrompt {
        return ShouldShowCityPrompt(
            provider.Instance(TT(CityPromptFirstInputTypeRef()), null),
            provider.Instance(TT(CityPromptSecondInputTypeRef()), null)
        )
    }
}
