/*
 * Kodein factory that builds FeatureGroupProviderTwo, resolving both constructor arguments by
 * their declared parameter types; Kodein throws at resolution if either binding is absent.
 */
package app.di

import org.kodein.di.generic.instance
import growth.analytics.FeatureGroupProviderTwo
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class ProviderDefinition03 : Function1<NoArgSimpleBindingKodein<*>, FeatureGroupProviderTwo> {
  override fun invoke(provider: NoArgSimpleBindingKodein<*>): FeatureGroupProviderTwo {
    return FeatureGroupProviderTwo(provider.instance(), provider.instance())
  }
}
