/*
 * Prepares the map screen for Route.Compact, its sole dependency. startMap shows the search panel,
 * controls, location and address bar, attaches the session controller to the given state, sets
 * Hidden, shows the location marker, then starts data updates but not location updates.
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

class MapStartupCompact(
	private val uiProvider: UiProvider,
	private val dataProvider: DataProvider,
	private val mapProcessor: SessionController,
) : MapStartup() {

	override fun getDependencies(): List<KClass<out ServiceProvider>> {
		return listOf(Route.Compact::class)
	}

	override fun startMap(context: Context, mapState: ServiceProvider) {
		uiProvider.showSearchPanel()
		uiProvider.showMapControls()
		uiProvider.showMyLocation()
		uiProvider.showAddressBar()

		mapProcessor.attach(mapState)
		dataProvider.setScreenState(HomeScreenState.Hidden)
		// The marker is shown only after the controller is attached and the state is set.
		uiProvider.showCurrentLocationMarker()

		dataProvider.startDataUpdates()
	}
}
