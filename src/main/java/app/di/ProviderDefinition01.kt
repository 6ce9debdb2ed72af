package app.di

import di.core.kClassOf
import growth.analytics.TipsVsUahGroupProvider
import di.scope.ProviderScope

/**
 * Factory for TipsVsUahGroupProvider; each dependency is looked up from the container with a null
 * tag.
 */
class ProviderDefinition01 : Function1<ProviderScope, Any> {
  override fun invoke(provider: ProviderScope): Any {
    val androidMap = provider.di().instance(kClassOf(AndroidMapTypeToken()), null)
    val fallback = provider.di().instance(kClassOf(SourceTypeRef()), null)
    return TipsVsUahGroupProvider(androidMap, fallback)
  }
}
