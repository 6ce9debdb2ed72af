/*
 * Kodein binding factory that builds DialCodeResolver from two container lookups.
 */
package app.di

import org.kodein.di.generic.instance
import org.kodein.di.TT
import app.auth.verification.DialCodeResolver
import org.kodein.di.bindings.NoArgSimpleBindingKodein

public class ProvideDialCodeResolverBinding : Function1<NoArgSimpleBindingKodein<*>, DialCodeResolver> {
    /**
     * The first argument resolves by TypeKeyContext's explicit key with a null tag; the second
     * infers its key from the parameter type.
     */
    public override fun invoke(provider: NoArgSimpleBindingKodein<*>): DialCodeResolver =
        DialCodeResolver(provider.Instance(TT(TypeKeyContext()), null),
            provider.instance())
}
