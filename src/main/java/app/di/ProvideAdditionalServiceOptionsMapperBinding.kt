/*
 * Kodein binding factory that builds AdditionalServiceOptionsMapper from a single container
 * lookup.
 */
package app.di

import org.kodein.di.TT
import app.carclass2.AdditionalServiceOptionsMapper
import org.kodein.di.bindings.NoArgSimpleBindingKodein

public class ProvideAdditionalServiceOptionsMapperBinding : Function1<NoArgSimpleBindingKodein<*>, AdditionalServiceOptionsMapper> {
    /**
     * Resolves by ContextTypeToken2's explicit type key with a null tag instead of by the inferred
     * parameter type.
     */
    public override fun invoke(provider: NoArgSimpleBindingKodein<*>): AdditionalServiceOptionsMapper =
        AdditionalServiceOptionsMapper(provider.Instance(TT(ContextTypeToken2()), null))
}
