/*
 * Kodein factory for AddressTitleProvider that resolves a GetCachedCityUseCase and an
 * AppRepository.CityRepository, then passes them to the constructor in that order.
 */
package app.di

import org.kodein.di.generic.instance
import app.address.suggest.AddressTitleProvider
import app.payment.model.AppRepository
import app.user.sections.GetCachedCityUseCase
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class ProviderDefinition05 : Function1<NoArgSimpleBindingKodein<*>, AddressTitleProvider> {
  override fun invoke(provider: NoArgSimpleBindingKodein<*>): AddressTitleProvider {
    // The explicit local types set what the reified instance() looks up, because an assignment
    // with no annotation would give the call no type to infer.
    val geocoderDataSource: GetCachedCityUseCase = provider.instance()
    val usePolygons: AppRepository.CityRepository = provider.instance()
    return AddressTitleProvider(geocoderDataSource, usePolygons)
  }
}
