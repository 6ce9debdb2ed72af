package app.di

import app.ride2.SuperappProductsLoader
import binding.ProviderScope
import di.core.KClassFactory

/**
 * Builds SuperappProductsLoader from six container lookups: the first two are keyed by
 * QueryTypeRef and BufferTypeRef.
 */
public class ProvideSuperappProductsLoaderBinding : Function1<ProviderScope, Any?> {
    /**
     * The six lookups run left to right; their order must match the constructor exactly, or
     * same-typed arguments end up swapped without any error.
     */
    public override fun invoke(provider: ProviderScope): Any =
        SuperappProductsLoader(provider.container.get(KClassFactory.keyOf(QueryTypeRef()), null),
            provider.container.get(KClassFactory.keyOf(BufferTypeRef()), null),
            provider.container.get(KClassFactory.keyOf(SuperappProductsLoaderThirdArgToken()), null),
            provider.container.get(KClassFactory.keyOf(SuperappProductsLoaderFourthArgToken()), null),
            provider.container.get(KClassFactory.keyOf(SuperappProductsLoaderFifthArgToken()), null),
            provider.container.get(KClassFactory.keyOf(SuperappProductsLoaderSixthArgToken()), null))
}
