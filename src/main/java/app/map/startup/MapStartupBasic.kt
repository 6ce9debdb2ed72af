/*
 * Prepares the map screen for Route.Basic, its sole dependency. startMap hides the search panel,
 * shows the controls, order panel, location and address bar, attaches the session controller to
 * the given state, sets Collapsed, then starts data updates.
 */
package app.map.startup

import android.content.Context
import app.maps.HomeScreenState
import app.map.coordinator.Route
import ua.com.renritra.flowcore.base.interactors.DataProvider
import providers.UiProvider
import service.api.ServiceProvider
import service.api.SessionController
import kotlin.reflect.KClass
import ui.MapStartup

class MapStartupBasic(
	private val uiProvider: UiProvider,
	private val dataProvider: DataProvider,
	private val mapProcessor: SessionController,
) : MapStartup() {

	override fun getDependencies(): List<KClass<out ServiceProvider>> {
		return listOf(Route.Basic::class)
	}

	override fun startMap(context: Context, mapState: ServiceProvider) {
		uiProvider.hideSearchPanel()
		uiProvider.showMapControls()
		// No other startup shown displays the order panel.
		uiProvider.showOrderPanel()
		uiProvider.showMyLocation()
		uiProvider.showAddressBar()

		mapProcessor.attach(mapState)
		dataProvider.setScreenState(HomeScreenState.Collapsed)
		dataProvider.startDataUpdates()
	}
}
