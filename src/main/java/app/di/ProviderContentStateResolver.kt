package app.di

import binding.ProviderScope
import easteregg2.ContentStateResolver
import di.core.KClassFactory
import kotlin.jvm.internal.Lambda

/**
 * Builds ContentStateResolver from two container lookups; arity 1 matches invoke.
 */
internal class ProviderContentStateResolver : Lambda<ContentStateResolver>(1),
    (ProviderScope) -> ContentStateResolver {
    override fun invoke(provider: ProviderScope): ContentStateResolver {
        // The lookup order must track the constructor parameter order, first key before second
        // key.
        return ContentStateResolver(provider.container().get(KClassFactory.typeToken(TypeKeyContentStateFirstArg()), null),
            provider.container().get(KClassFactory.typeToken(TypeKeyContentStateSecondArg()), null), )
    }
}
