package app.di

import org.kodein.di.TT
import growth.analytics.FeatureGroupProviderTwo
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Factory for FeatureGroupProviderTwo, resolving a group provider and remote config first.
 */
class ProviderDefinition03 : Function1<NoArgSimpleBindingKodein<*>, FeatureGroupProviderTwo> {
  override fun invoke(provider: NoArgSimpleBindingKodein<*>): FeatureGroupProviderTwo {
    val groupProvider = provider.Instance(TT(GroupProviderTypeToken()), null)
    val remoteConfig = provider.Instance(TT(RemoteConfigTypeToken()), null)
    return FeatureGroupProviderTwo(groupProvider, remoteConfig)
  }
}
