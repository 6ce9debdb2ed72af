/*
 * Produces a pair of SettingsTripsViewModel's class and a lambda that builds the view model from
 * four arguments resolved from the Kodein binding context.
 */
package app.di

import org.kodein.di.generic.instance
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import ua.com.renritra.screen.sidebar.settings.trips.SettingsTripsViewModel

class SettingsTripsViewModelBinding : (NoArgSimpleBindingKodein<out Any>) -> Pair<Class<SettingsTripsViewModel>, () -> SettingsTripsViewModel> {

	/**
	 * The four arguments are matched by inferred type to constructor positions. Each lambda call
	 * resolves them again and builds a new view model.
	 */
	override fun invoke(provider: NoArgSimpleBindingKodein<out Any>): Pair<Class<SettingsTripsViewModel>, () -> SettingsTripsViewModel> {

		return SettingsTripsViewModel::class.java to {

			SettingsTripsViewModel(
				provider.instance(),
				provider.instance(),
				provider.instance(),
				provider.instance(),
			)
		}
	}
}
