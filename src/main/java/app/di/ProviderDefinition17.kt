/*
 * Kodein factory for RemoteUserProvider: the AppRepository.RiderRepository named by
 * ProviderTypeToken50 goes first, and the second argument is resolved by inferred type.
 */
package app.di

import org.kodein.di.generic.instance
import org.kodein.di.TT
import app.user.sections.RemoteUserProvider
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class ProviderDefinition17 : Function1<NoArgSimpleBindingKodein<*>, RemoteUserProvider> {
  override fun invoke(provider: NoArgSimpleBindingKodein<*>): RemoteUserProvider {
    val orderDetailsRepository = provider.Instance(TT(ProviderTypeToken50()), null)
    return RemoteUserProvider(orderDetailsRepository, provider.instance())
  }
}
