package app.di

import di.core.kClassOf
import growth.analytics.FeatureGroupProviderTwo
import di.scope.ProviderScope

/**
 * Factory for FeatureGroupProviderTwo, resolving a group provider and remote config first.
 */
class ProviderDefinition03 : Function1<ProviderScope, Any> {
  override fun invoke(provider: ProviderScope): Any {
    val groupProvider = provider.di().instance(kClassOf(GroupProviderTypeToken()), null)
    val remoteConfig = provider.di().instance(kClassOf(RemoteConfigTypeToken()), null)
    return FeatureGroupProviderTwo(groupProvider, remoteConfig)
  }
}
