package app.di

import app.resources2.AndroidStringProvider
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import types.genericType

/**
 * Singleton binding; the Context is looked up through ContextTypeTokenAlt with a null tag.
 */
class AndroidStringProviderBinding : (NoArgSimpleBindingKodein<*>) -> AndroidStringProvider {
    // Resolves the untagged dependency and wraps it in a new provider.
    override fun invoke(scope: NoArgSimpleBindingKodein<*>): AndroidStringProvider = AndroidStringProvider(
        scope.container().instance(genericType(ContextTypeTokenAlt()), null)
    )
}
