/*
 * Kodein binding factory that builds PromoCodeGroupProvider from two lookups, each keyed by its
 * inferred constructor parameter type, resolved left to right.
 */
package app.di

import org.kodein.di.generic.instance
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import growth.analytics.PromoCodeGroupProvider

public class ProvidePromoCodeGroupProviderBinding : Function1<NoArgSimpleBindingKodein<*>, PromoCodeGroupProvider> {
    public override fun invoke(provider: NoArgSimpleBindingKodein<*>): PromoCodeGroupProvider =
        PromoCodeGroupProvider(provider.instance(),
            provider.instance())
}
