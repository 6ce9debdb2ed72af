package app.di

import app.usecases.order.CachedActiveOrderProvider
import di.core.kClassOf
import di.scope.ProviderScope

/**
 * Builds CachedActiveOrderProvider; source, cache and refresher are passed in that order and must
 * match the constructor.
 */
class ProviderDefinition13 : Function1<ProviderScope, Any> {
  override fun invoke(provider: ProviderScope): Any {
    val source = provider.di().instance(kClassOf(ActiveOrderSourceTypeToken()), null)
    val cache = provider.di().instance(kClassOf(ActiveOrderCacheTypeToken()), null)
    val refresher = provider.di().instance(kClassOf(ActiveOrderRefresherTypeToken()), null)
    return CachedActiveOrderProvider(source, cache, refresher)
  }
}
