package app.di

import app.sections.SectionDistanceLookup
import binding.ProviderScope
import di.core.KClassFactory

/**
 * Builds SectionDistanceLookup from a single container entry keyed by its dependency token.
 */
public class ProvideSectionDistanceLookupBinding : Function1<ProviderScope, Any?> {
    /**
     * The token instance is created fresh on each call and used only to build the lookup key.
     */
    public override fun invoke(provider: ProviderScope): Any =
        SectionDistanceLookup(provider.container.get(KClassFactory.keyOf(SectionDistanceLookupDependencyToken()), null))
}
