/*
 * Prepares the map screen for Route.Minimal, its sole dependency. startMap shows the search panel,
 * controls and location, attaches the session controller to the given state, sets Error, shows the
 * location marker, then starts data updates.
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

class MapStartupMinimal(
	private val uiProvider: UiProvider,
	private val dataProvider: DataProvider,
	private val mapProcessor: SessionController,
) : MapStartup() {

	override fun getDependencies(): List<KClass<out ServiceProvider>> {
		return listOf(Route.Minimal::class)
	}

	override fun startMap(context: Context, mapState: ServiceProvider) {
		uiProvider.showSearchPanel()
		uiProvider.showMapControls()
		// This is the only startup shown that does not show the address bar.
		uiProvider.showMyLocation()

		mapProcessor.attach(mapState)
		dataProvider.setScreenState(HomeScreenState.Error)
		uiProvider.showCurrentLocationMarker()

		dataProvider.startDataUpdates()
	}
}
