package app.di

import org.kodein.di.TT
import app.resources2.AndroidStringProvider
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Singleton binding; the Context is looked up through ContextTypeTokenAlt with a null tag.
 */
class AndroidStringProviderBinding : (NoArgSimpleBindingKodein<*>) -> AndroidStringProvider {
    // Resolves the untagged dependency and wraps it in a new provider.
    override fun invoke(scope: NoArgSimpleBindingKodein<*>): AndroidStringProvider = AndroidStringProvider(
        scope.Instance(TT(ContextTypeTokenAlt()), null)
    )
}
