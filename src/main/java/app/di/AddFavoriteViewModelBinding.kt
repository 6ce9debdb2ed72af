/*
 * Turns a Kodein binding context into a pair of AddFavoriteViewModel's class and a factory lambda
 * that builds the view model from eight arguments resolved from that context.
 */
package app.di

import org.kodein.di.generic.instance
import app.address.suggest.AddressDetailsLoader
import app.address.suggest.AddressSearchUseCase
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import favorites3.FavoriteAddressLoader
import ua.com.renritra.screen.sidebar.favorites.addfavorite.AddFavoriteViewModel

class AddFavoriteViewModelBinding : (NoArgSimpleBindingKodein<out Any>) -> Pair<Class<AddFavoriteViewModel>, () -> AddFavoriteViewModel> {

	/**
	 * Nothing is resolved here. The returned lambda resolves its arguments only when it runs, and
	 * each run constructs a new view model.
	 */
	override fun invoke(provider: NoArgSimpleBindingKodein<out Any>): Pair<Class<AddFavoriteViewModel>, () -> AddFavoriteViewModel> {

		return AddFavoriteViewModel::class.java to {

			// Each instance() call takes its type from the matching constructor parameter by
			// inference, so changing the constructor changes what gets looked up.
			AddFavoriteViewModel(
				provider.instance(),
				provider.instance(),
				provider.instance(),
				provider.instance(),
				provider.instance(),
				provider.instance(),
				provider.instance(),
				provider.instance(),
			)
		}
	}
}
