package app.di

import org.kodein.di.generic.instance
import app.geo2.ObserveDataStreamUseCase
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Factory for ObserveDataStreamUseCase, backed solely by the order creation section.
 */
class ProviderDefinition09 : Function1<NoArgSimpleBindingKodein<*>, ObserveDataStreamUseCase> {
  override fun invoke(provider: NoArgSimpleBindingKodein<*>): ObserveDataStreamUseCase {
    return ObserveDataStreamUseCase(provider.instance())
  }
}
