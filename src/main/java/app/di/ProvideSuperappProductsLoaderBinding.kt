/*
 * Kodein binding factory that assembles SuperappProductsLoader from six container lookups.
 */
package app.di

import org.kodein.di.generic.instance
import org.kodein.di.TT
import app.ride2.SuperappProductsLoader
import org.kodein.di.bindings.NoArgSimpleBindingKodein

public class ProvideSuperappProductsLoaderBinding : Function1<NoArgSimpleBindingKodein<*>, SuperappProductsLoader> {
    /**
     * The first two resolve by explicit keys from QueryTypeRef and BufferTypeRef with null tags;
     * the remaining four infer their keys from the parameter types.
     */
    public override fun invoke(provider: NoArgSimpleBindingKodein<*>): SuperappProductsLoader =
        SuperappProductsLoader(provider.Instance(TT(QueryTypeRef()), null),
            provider.Instance(TT(BufferTypeRef()), null),
            provider.instance(),
            provider.instance(),
            provider.instance(),
            provider.instance())
}
