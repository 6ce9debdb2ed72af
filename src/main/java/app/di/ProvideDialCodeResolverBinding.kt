package app.di

import app.auth.verification.DialCodeResolver
import binding.ProviderScope
import di.core.KClassFactory

/**
 * Builds DialCodeResolver from two container entries, the first keyed by TypeKeyContext.
 */
public class ProvideDialCodeResolverBinding : Function1<ProviderScope, Any?> {
    /**
     * The arguments are resolved left to right, so the context lookup runs before the second one.
     */
    public override fun invoke(provider: ProviderScope): Any =
        DialCodeResolver(provider.container.get(KClassFactory.keyOf(TypeKeyContext()), null),
            provider.container.get(KClassFactory.keyOf(DialCodeResolverSecondArgToken()), null))
}
