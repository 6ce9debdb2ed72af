/*
 * Prepares the map screen for Route.Full, its sole dependency. startMap shows the search panel,
 * controls, location and address bar, attaches the session controller to the given state, sets
 * Empty, shows the location marker, then starts data and location updates.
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

class MapStartupFull(
	private val uiProvider: UiProvider,
	private val dataProvider: DataProvider,
	private val mapProcessor: SessionController,
) : MapStartup() {

	override fun getDependencies(): List<KClass<out ServiceProvider>> {
		return listOf(Route.Full::class)
	}

	override fun startMap(context: Context, mapState: ServiceProvider) {
		uiProvider.showSearchPanel()
		uiProvider.showMapControls()
		uiProvider.showMyLocation()
		uiProvider.showAddressBar()

		mapProcessor.attach(mapState)
		dataProvider.setScreenState(HomeScreenState.Empty)
		uiProvider.showCurrentLocationMarker()

		dataProvider.startDataUpdates()
		// Location updates start last, after data updates.
		dataProvider.startLocationUpdates()
	}
}
