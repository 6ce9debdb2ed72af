/*
 * Kodein factory that builds FavoriteAddressSearch from its single dependency, resolved by the
 * constructor parameter's type each time this function runs.
 */
package app.di

import org.kodein.di.generic.instance
import favorites3.FavoriteAddressSearch
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class ProviderDefinition04 : Function1<NoArgSimpleBindingKodein<*>, FavoriteAddressSearch> {
  override fun invoke(provider: NoArgSimpleBindingKodein<*>): FavoriteAddressSearch {
    return FavoriteAddressSearch(provider.instance())
  }
}
