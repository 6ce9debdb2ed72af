package app.di

import org.kodein.di.TT
import app.geo2.ObserveDataStreamUseCase
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Factory for ObserveDataStreamUseCase, backed solely by the city repository.
 */
class ProviderDefinition09 : Function1<NoArgSimpleBindingKodein<*>, ObserveDataStreamUseCase> {
  override fun invoke(provider: NoArgSimpleBindingKodein<*>): ObserveDataStreamUseCase {
    val cityRepository = provider.Instance(TT(CityRepositoryTypeToken()), null)
    return ObserveDataStreamUseCase(cityRepository)
  }
}
