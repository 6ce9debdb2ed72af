/*
 * Kodein provider for CodeAuthAction that passes its single dependency positionally, resolved
 * through the OrderPreferenceApiTypeRef token with no tag.
 */
package app.di

import org.kodein.di.TT
import auth4.CodeAuthAction
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class ProvideCodeAuthAction : Function1<NoArgSimpleBindingKodein<*>, CodeAuthAction> {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): CodeAuthAction {
        return CodeAuthAction(provider.Instance(TT(OrderPreferenceApiTypeRef()), null))
    }
}
