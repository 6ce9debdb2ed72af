/*
 * Kodein factory for GetDriverRouteUseCase: the first argument is the
 * OrderFacade.DriverLocationApi bound under ProviderTypeToken49, and the second is resolved by
 * inferred type.
 */
package app.di

import org.kodein.di.generic.instance
import org.kodein.di.TT
import app.geo2.GetDriverRouteUseCase
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class ProviderDefinition15 : Function1<NoArgSimpleBindingKodein<*>, GetDriverRouteUseCase> {
  override fun invoke(provider: NoArgSimpleBindingKodein<*>): GetDriverRouteUseCase {
    val geoRepository = provider.Instance(TT(ProviderTypeToken49()), null)
    return GetDriverRouteUseCase(geoRepository, provider.instance())
  }
}
