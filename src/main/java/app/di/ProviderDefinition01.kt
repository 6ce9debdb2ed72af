/*
 * Kodein factory that builds TipsVsUahGroupProvider from one dependency resolved by inferred type
 * and one looked up through the SourceTypeRef token.
 */
package app.di

import org.kodein.di.generic.instance
import org.kodein.di.TT
import growth.analytics.TipsVsUahGroupProvider
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class ProviderDefinition01 : Function1<NoArgSimpleBindingKodein<*>, TipsVsUahGroupProvider> {
  override fun invoke(provider: NoArgSimpleBindingKodein<*>): TipsVsUahGroupProvider {
    // A null tag selects the untagged binding for this type token.
    val fallback = provider.Instance(TT(SourceTypeRef()), null)
    return TipsVsUahGroupProvider(provider.instance(), fallback)
  }
}
