package app.di

import org.kodein.di.generic.instance
import app.sections.PriceChangedUseCase
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Builds PriceChangedUseCase from a single container entry keyed by its dependency token.
 */
public class ProvideSectionDistanceLookupBinding : Function1<NoArgSimpleBindingKodein<*>, PriceChangedUseCase> {
    /**
     * The token instance is created fresh on each call and used only to build the lookup key.
     */
    public override fun invoke(provider: NoArgSimpleBindingKodein<*>): PriceChangedUseCase =
        PriceChangedUseCase(provider.instance())
}
