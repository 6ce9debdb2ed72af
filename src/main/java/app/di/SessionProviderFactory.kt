package app.di

import org.kodein.di.generic.instance
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import growth.analytics.FinalPriceTooltipGroupProvider

// Builds FinalPriceTooltipGroupProvider from its scope dependencies.
internal class SessionProviderFactory : (NoArgSimpleBindingKodein<*>) -> FinalPriceTooltipGroupProvider {
    /**
     * The three lookups are positional: the first uses ColorTypeRef, the
     * AppSettingsRepository token, and swapping entries would pass dependencies to the wrong
     * constructor parameters.
     */
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): FinalPriceTooltipGroupProvider {
        return FinalPriceTooltipGroupProvider(
            provider.Instance(TT(ColorTypeRef()), null),
            provider.instance(),
            provider.instance()
        )
    }
}
