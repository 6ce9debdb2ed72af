/*
 * Builds a TipsPreSelectedGroupProvider from two dependencies resolved through the binding
 * context.
 */
package app.di

import org.kodein.di.generic.instance
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import growth.analytics.TipsPreSelectedGroupProvider

internal object XvPProvider : (NoArgSimpleBindingKodein<*>) -> TipsPreSelectedGroupProvider {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): TipsPreSelectedGroupProvider {
        // The first argument is looked up by its declared parameter type. The second goes through
        // the ProviderTypeToken10 key with a null tag. The order must match the constructor's
        // parameters.
        return TipsPreSelectedGroupProvider(provider.instance(), provider.Instance(TT(ProviderTypeToken10()), null))
    }
}
