/*
 * Prepares the map screen for Route.Reduced, its sole dependency. startMap hides the search panel,
 * shows the controls, location and address bar, attaches the session controller to the given
 * state, sets Expanded, then starts data updates.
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

class MapStartupReduced(
	private val uiProvider: UiProvider,
	private val dataProvider: DataProvider,
	private val mapProcessor: SessionController,
) : MapStartup() {

	override fun getDependencies(): List<KClass<out ServiceProvider>> {
		return listOf(Route.Reduced::class)
	}

	override fun startMap(context: Context, mapState: ServiceProvider) {
		uiProvider.hideSearchPanel()
		uiProvider.showMapControls()
		uiProvider.showMyLocation()
		uiProvider.showAddressBar()

		mapProcessor.attach(mapState)
		// No location marker is shown here, unlike Alternate, Compact, Full and Minimal.
		dataProvider.setScreenState(HomeScreenState.Expanded)
		dataProvider.startDataUpdates()
	}
}
