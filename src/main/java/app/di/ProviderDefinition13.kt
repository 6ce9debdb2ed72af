package app.di

import org.kodein.di.TT
import app.usecases.order.CachedActiveOrderProvider
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Builds CachedActiveOrderProvider; source, cache and refresher are passed in that order and must
 * match the constructor.
 */
class ProviderDefinition13 : Function1<NoArgSimpleBindingKodein<*>, CachedActiveOrderProvider> {
  override fun invoke(provider: NoArgSimpleBindingKodein<*>): CachedActiveOrderProvider {
    val source = provider.Instance(TT(ActiveOrderSourceTypeToken()), null)
    val cache = provider.Instance(TT(ActiveOrderCacheTypeToken()), null)
    val refresher = provider.Instance(TT(ActiveOrderRefresherTypeToken()), null)
    return CachedActiveOrderProvider(source, cache, refresher)
  }
}
