package app.di

import app.user.sections.RemoteUserProvider
import di.core.kClassOf
import di.scope.ProviderScope

/**
 * Builds RemoteUserProvider; orderDetailsRepository is resolved via the RiderRepository token
 * ProviderTypeToken50.
 */
class ProviderDefinition17 : Function1<ProviderScope, Any> {
  override fun invoke(provider: ProviderScope): Any {
    val orderDetailsRepository = provider.di().instance(kClassOf(ProviderTypeToken50()), null)
    val cityRepository = provider.di().instance(kClassOf(UserCityRepositoryTypeToken()), null)
    return RemoteUserProvider(orderDetailsRepository, cityRepository)
  }
}
