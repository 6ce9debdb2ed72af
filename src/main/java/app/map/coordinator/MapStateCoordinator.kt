/*
 * Coordinates the map screen's handlers around one shared MapEntity. Each event passed to
 * dispatchEvent goes to the first handler whose supportedStates contains the event's class, and
 * the entity's mapState is updated at the same time. Three of the handlers write their settings
 * back into the entity through callbacks, and bindMapEntity pushes the stored settings into them.
 * bindMapEntity must run before any method that reads mapEntity, because it is lateinit; only the
 * settings callbacks check for this. Each handler receives the coordinator itself as its
 * SessionController, so getMapState and attach are how handlers read and change the shared state.
 */
package app.map.coordinator

import android.content.Context
import app.route.map.MapEntity
import app.route.map.MapSettings
import app.route.map.PickupPointsSettings
import app.ui.ResourcesProvider
import app.order.map.RouteMapController
import ua.com.renritra.flowcore.base.interactors.DataProvider
import qs.UiProvider
import app.map.startup.MapStartupAlternate
import app.map.startup.MapStartupBasic
import app.map.startup.MapStartupCompact
import app.map.startup.MapStartupFull
import app.map.startup.MapStartupMinimal
import app.map.startup.MapStartupReduced
import service.api.MapState
import service.api.ServiceProvider
import service.api.SessionController
import activeorder5.RideHailingMapPresenter
import ua.com.renritra.domain.models.growth.EtaOnMapGroup
import ui.BasePresenter
import ui.MapHandler
import pickup.PickupPointMapHandler
import app.map.markers.isIdleState
import app.map.markers.isSheetState

class MapStateCoordinator(uiProvider: UiProvider, dataProvider: DataProvider, resourceProvider: ResourcesProvider) : SessionController {

    /**
     * Set only by bindMapEntity, which can also swap in a new entity later.
     */
    private lateinit var mapEntity: MapEntity

    /**
     * Holds the last event that passed the dispatch filter, and is used to skip repeats and to
     * decide whether active presenters are stopped.
     */
    private var currentEvent: ServiceProvider? = null
    /**
     * Written only by saveEvent, never by dispatchEvent.
     */
    private var lastEvent: ServiceProvider? = null

    private val routeHandler =
        RideHailingMapPresenter(uiProvider.rideHailingMapUi(), dataProvider.rideHailingMapData(), this, resourceProvider) { settings ->
            if (::mapEntity.isInitialized) {
                mapEntity.rideHailingOrderSettings = settings
            }
        }

    private val deliveryHandler =
        RouteMapController(uiProvider.deliveryMapUi(), dataProvider.deliveryMapData(), this, resourceProvider) { deliverySettings ->
            if (::mapEntity.isInitialized) {
                mapEntity.deliveryOrderSettings = deliverySettings
            }
        }

    private val cameraHandler =
        PickupPointMapHandler(uiProvider.pickupPointsMapUi(), dataProvider.commonMapData(), this) { pickupPointsSettings ->
            if (::mapEntity.isInitialized) {
                mapEntity.pickupPointsSettings = pickupPointsSettings
            }
        }

    private val pickupHandler = MapStartupReduced(uiProvider.mapStartupUi(), dataProvider.commonMapData(), this)

    private val destinationHandler = MapStartupBasic(uiProvider.mapStartupUi(), dataProvider.commonMapData(), this)

    private val tripHandler = MapStartupCompact(uiProvider.mapStartupUi(), dataProvider.commonMapData(), this)

    private val priceHandler = MapStartupMinimal(uiProvider.mapStartupUi(), dataProvider.commonMapData(), this)

    private val waitingHandler = MapStartupAlternate(uiProvider.mapStartupUi(), dataProvider.commonMapData(), this)

    private val idleHandler = MapStartupFull(uiProvider.mapStartupUi(), dataProvider.commonMapData(), this)

    /**
     * Order matters, because dispatchEvent and activateFirstHandler both take the first match in
     * this list.
     */
    private val handlers: List<MapHandler> = listOf(routeHandler, deliveryHandler, cameraHandler, pickupHandler, destinationHandler, tripHandler, priceHandler, waitingHandler, idleHandler)

    /**
     * Handlers that are not BasePresenter are skipped, and at most one active presenter is
     * started.
     */
    fun activateFirstHandler(context: Context) {
        handlers.filterIsInstance(BasePresenter::class.java)
                .firstOrNull(BasePresenter<*>::isActive)
                ?.start(context)
    }

    fun stopActiveHandlers() {
        handlers.filterIsInstance(BasePresenter::class.java)
                .filter(BasePresenter<*>::isActive).forEach { handler ->
                    handler.stop()
                }
    }

    /**
     * True only when currentUserCityId is set, userSettingsCity is set and its id differs, so a
     * current id of 5 with a settings city id of 7 gives true, and a null current id gives false.
     */
    fun hasSettingsMismatch() =
            mapEntity.baseMapSettings.currentUserCityId?.let {
                mapEntity.baseMapSettings.userSettingsCity != null &&
                        mapEntity.baseMapSettings.userSettingsCity?.id != mapEntity.baseMapSettings.currentUserCityId
            } ?: false

    fun isSpecialMode() = mapEntity.mapState.isIdleState() ||
            mapEntity.mapState == MapScreenState.InvalidCoordinates ||
            mapEntity.mapState == MapScreenState.UnknownError

    fun dispatchEvent(context: Context, event: ServiceProvider) {
        // Lookup compares the event's runtime class, so the first handler listing that exact class
        // wins.
        val handler = handlers.filter {
            it.supportedStates.contains(event::class)
        }.firstOrNull()

        handler?.let {
            // Route calculation events are handled again even when they repeat the current event
            if (listOf(
                            Route.Calculating,
                            Route.CalculationFailed).contains(event) || currentEvent != event) {
                // The state is written before handle runs, so a handler calling getMapState back
                // through this coordinator sees the new state.
                mapEntity.mapState = event.session

                // Active presenters stay running when the previous event was Pickup or the new
                // event is a sheet state; otherwise all of them are stopped before the new handler
                // starts.
                if (currentEvent !is Pickup && !event.isSheetState()) {
                    stopActiveHandlers()
                }

                // Updated before handle, so getCurrentEvent called during handling already returns
                // this event.
                currentEvent = event
                it.handle(context, event)
            }
        }
    }

    /**
     * Pushes the entity's stored settings into the three handlers that report settings back
     * through callbacks.
     */
    fun bindMapEntity(mapEntity: MapEntity) {
        this.mapEntity = mapEntity
        routeHandler.setSettings(this.mapEntity.rideHailingOrderSettings)
        deliveryHandler.setSettings(this.mapEntity.deliveryOrderSettings)
        cameraHandler.setSettings(this.mapEntity.pickupPointsSettings)
    }

    fun saveEvent(event: ServiceProvider) {
        // The stored session is read back through getMapMode.
        mapEntity.mapStateBeforeGpsDisabling = event.session
        lastEvent = event
    }

    override fun attach(event: ServiceProvider) {
        // Changes only mapState, leaving currentEvent and the handlers untouched, unlike
        // dispatchEvent.
        mapEntity.mapState = event.session
    }

    override fun getMapState(): MapState =
        mapEntity.mapState

    fun getMapConfig(): MapSettings = mapEntity.baseMapSettings

    fun getCurrentEvent(): ServiceProvider? = currentEvent

    fun getMapEntity(): MapEntity = mapEntity

    fun getLastEvent(): ServiceProvider? = lastEvent

    fun getMapMode(): MapState = mapEntity.mapStateBeforeGpsDisabling

    fun getMapSettings(): PickupPointsSettings = mapEntity.pickupPointsSettings

    fun updateEtaOnMap(etaOnMapGroup: EtaOnMapGroup) {
        // Only the ride-hailing handler receives ETA updates.
        routeHandler.updateEta(etaOnMapGroup)
    }
}
