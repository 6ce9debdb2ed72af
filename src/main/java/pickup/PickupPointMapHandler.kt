/*
 * Turns pickup map states into map changes: pickup-point markers, a restricted-sector polygon
 * overlay and camera moves, while keeping a shared PickupPointsSettings object in step. onMapState
 * drops every state that is not a Pickup and sends each of the five subtypes to its own handler.
 * Handlers clear layers, change settings through updateSettings (change first, then report to the
 * callback) and redraw markers through showPointsOnMap into the reused markers list. Until
 * setPickupPointsSettings is called, settings is null, every settings update is skipped and the
 * callback never fires. The sector overlay is kept so later states can remove it.
 */
package pickup

import address.AddressesNearest
import address.RestrictedPickupSectorPoint
import android.content.Context
import androidx.core.content.ContextCompat
import app.map.MapRouteUtils
import app.map.coordinator.Pickup
import app.map.markers.distanceTo
import app.map.markers.updatePickupPointMarkers
import app.mapping.sameLocation
import app.mapping.toLatLng
import app.maps.HomeScreenState
import app.route.map.PickupPointsSettings
import app.ui.ext.getDimenPixelSize
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.data.geojson.GeoJsonLayer
import geo.LatLng2
import kotlin.reflect.KClass
import ua.com.renritra.screen.flow.map.v2.interfaces.MapDataProvider
import org.json.JSONObject
import service.api.ServiceProvider
import service.api.SessionController
import ua.com.renritra.R
import ui.BaseMapHandler

class PickupPointMapHandler(
    private val uiProvider: OpenMode,
    private val dataProvider: MapDataProvider,
    private val mapProcessor: SessionController,
    private val onSelectedPickupPointSettingsChanged: (PickupPointsSettings) -> Unit,
) : BaseMapHandler() {

    companion object

    /**
     * Changed in place by updateSettings, so the object passed in by setPickupPointsSettings sees
     * each change.
     */
    private var settings: PickupPointsSettings? = null
    private var sectorOverlay: GeoJsonLayer? = null
    /**
     * Passed to updatePickupPointMarkers on every redraw instead of being rebuilt.
     */
    private val markers = mutableListOf<Marker>()

    override fun onMapState(context: Context, mapState: ServiceProvider) {
        if (mapState !is Pickup) return

        when (mapState) {
            is Pickup.SectorUpdated -> handleSectorUpdate(context, mapState)
            is Pickup.PointChosen -> handlePointChosen(mapState)
            is Pickup.PointsSelected -> handleNewPointSelection(mapState)
            is Pickup.ClearSelection -> clearSelection()
            is Pickup.ClearAddress -> clearAddress()
        }
    }

    /**
     * Must list the same Pickup subtypes that the when in onMapState handles.
     */
    override fun getSupportedStates(): List<KClass<out ServiceProvider>> = listOf(
        Pickup.ClearSelection::class,
        Pickup.PointChosen::class,
        Pickup.SectorUpdated::class,
        Pickup.PointsSelected::class,
        Pickup.ClearAddress::class
    )

    fun setPickupPointsSettings(settings: PickupPointsSettings) {
        this.settings = settings
    }

    private fun findNearestPoint(
        routeData: AddressesNearest,
        location: LatLng2,
    ): RestrictedPickupSectorPoint? {
        // Null when there is no sector or it has no points; on equal distances the first point in
        // list order wins.
        return routeData.restrictedPickupSector?.points?.minByOrNull {
            distanceBetween(it.location, location)
        }
    }

    private fun handleNewPointSelection(data: Pickup.PointsSelected) {
        clearMapLayers()

        val pinLocation = data.pinLocation

        sectorOverlay?.removeLayerFromMap()
        dataProvider.updateHomeScreenState(HomeScreenState.Expanded)
        mapProcessor.attach(data)

        // Returns the first point in list order within data.count, not the closest one. For points
        // A at 30 and B at 10 with count 50, A is chosen.
        val selectedPoint = findPointWithinRadius(
            points = data.pickupPoints,
            targetLocation = pinLocation,
            maxDistance = data.count
        )

        // A priority-point selection wipes all restricted-sector data, so the next SectorUpdated
        // sees a different sector id and redraws its overlay.
        updateSettings {
            it.lastSelectedPriorityPickupPoint = selectedPoint
            it.lastSelectedRestrictedPickupSectorPoint = null
            it.restrictedPickupSectorPoints = null
            it.restrictedPickupSectorName = ""
            it.restrictedPickupSectorId = ""
        }

        drawPointsFromSelection(
            points = data.pickupPoints,
            selectedPoint = selectedPoint,
        )

        // When the pin already sits exactly on the chosen point, the camera and the pickup-point
        // UI are left as they are.
        if (selectedPoint != null&&
            pinLocation.toLatLng().sameLocation(selectedPoint.toLatLng())) return

        // With no point in the radius, the single-point view is hidden and the whole list is shown
        // instead.
        selectedPoint?.let {
            moveCameraTo(it)
            uiProvider.showPriorityPickupPoint(pinLocation, selectedPoint)
        } ?: run {
            uiProvider.hidePriorityPickupPoint()
            uiProvider.showPriorityPickupPoints(pinLocation, data.pickupPoints)
        }
    }

    private fun handleSectorUpdate(context: Context, data: Pickup.SectorUpdated) {
        val routeData = data.addressesNearest
        val pinLocation = data.pinLocation
        val sector = routeData.restrictedPickupSector
        val sectorPoints = sector?.points ?: emptyList()

        // Compared ignoring case. With settings null and no sector, both ids are null and equals
        // returns true, so no overlay is drawn.
        val savedSectorId = settings?.restrictedPickupSectorId
        val currentSectorId = sector?.id
        val isSameSector = savedSectorId.equals(currentSectorId, true)

        // Both values are read before any settings change below, so lastSelectedPoint still holds
        // the previous choice.
        val nearestPoint = findNearestPoint(routeData, pinLocation)
        val lastSelectedPoint = settings?.lastSelectedRestrictedPickupSectorPoint

        clearMapLayers()
        dataProvider.updateHomeScreenState(HomeScreenState.Visibility(data.enabled))
        mapProcessor.attach(data)

        // Only a changed sector id redraws the overlay and resets the saved sector fields. The
        // same sector keeps its overlay and its saved points.
        if (!isSameSector) {
            showRestrictedSector(context, data)

            updateSettings {
                it.restrictedPickupSectorPoints = sectorPoints
                it.restrictedPickupSectorName = sector?.name ?: ""
                it.restrictedPickupSectorId = currentSectorId ?: ""
                it.lastSelectedPriorityPickupPoint = null
            }
        }

        drawPointsFromList(
            points = sectorPoints,
            selectedPoint = nearestPoint
        )

        // Null when the nearest point lies within 0.1 of the pin, so a pin already on a point
        // neither moves the camera nor updates the saved selection.
        val targetLocation = nearestPoint?.location?.takeIf {
            distanceBetween(it, pinLocation) > 0.1
        }

        updateSettings {
            it.needToShowSelector = true
        }

        if (targetLocation != null && nearestPoint != null) {
            moveCameraTo(targetLocation)
            updateSettings {
                it.lastSelectedRestrictedPickupSectorPoint = nearestPoint
                // True only when the previously saved point has the same id as the new nearest
                // one. It is false when nothing was saved.
                it.needRefreshAddressData = lastSelectedPoint?.id.equals(nearestPoint.id)
            }
        }
    }

    private fun showRestrictedSector(context: Context, data: Pickup.SectorUpdated) {
        // Resets the saved sector id, removes the old overlay and empties the markers before the
        // new layer is built.
        clearSelection()

        // The GeoJSON is parsed from the string form of data.info. The layer is kept in
        // sectorOverlay so later states can remove it.
        val overlay = GeoJsonLayer(getMap(), JSONObject(data.info.toString()))
        val style = overlay.defaultPolygonStyle
        style.setStrokeColor(ContextCompat.getColor(context, R.color.restricted_pickup_point_sector_stroke))
        style.setStrokeWidth(context.getDimenPixelSize(R.dimen.width_restricted_pickup_point))
        style.setFillColor(ContextCompat.getColor(context, R.color.restricted_pickup_point_sector_bg))
        overlay.addLayerToMap()

        sectorOverlay = overlay
    }

    private fun handlePointChosen(data: Pickup.PointChosen) {
        val selectedPoint = data.selectedPoint

        updateSettings {
            // The sector name is prefixed with no separator, so sector "North" and point "Gate 3"
            // give "NorthGate 3".
            it.lastSelectedRestrictedPickupSectorPoint =
                selectedPoint.copy(
                    name = settings?.restrictedPickupSectorName + selectedPoint.name
                )
        }

        // Markers are redrawn only when sector points were saved by an earlier SectorUpdated.
        settings?.restrictedPickupSectorPoints?.let {
            drawPointsFromList(it, selectedPoint)
        }

        getMap()?.let {
            MapRouteUtils.moveCamera(it, selectedPoint.location.toLatLng(), true, true)
        }
    }

    /**
     * Blanking the id makes the next SectorUpdated count as a new sector. Drawing an empty list
     * removes the current markers.
     */
    private fun clearSelection() {
        updateSettings {
            it.restrictedPickupSectorId = ""
        }

        sectorOverlay?.removeLayerFromMap()
        drawPointsFromList(emptyList(), null)
    }

    private fun moveCameraTo(location: LatLng2) {
        // The UI is told about the move before the camera animates.
        uiProvider.onCameraMoveRequested()

        getMap()?.let {
            MapRouteUtils.moveCamera(
                map = it,
                latLng = location.toLatLng(),
                flyTo = true,
                animate = true,
            )
        }
    }

    private fun clearAddress() {
        updateSettings { it.restrictedPickupSectorId = "" }
    }

    // Applies the change to the current settings (if any) and reports them to the listener
    private fun updateSettings(update: (PickupPointsSettings) -> Unit) {
        // The callback gets the same changed object, not a copy. Both steps are skipped while
        // settings is null.
        settings?.let(update)
        settings?.let(onSelectedPickupPointSettingsChanged)
    }

    private fun clearMapLayers() {
        uiProvider.clearRouteLayer()
        uiProvider.clearMarkerLayer()
        uiProvider.clearSectorLayer()
        uiProvider.clearHintLayer()
    }

    private fun drawPointsFromSelection(
        points: List<LatLng2>,
        selectedPoint: LatLng2?,
    ) {
        val resultLocations = points.map { it.toLatLng() }

        // Exact coordinate equality. The index is -1 when selectedPoint is null or not in the
        // list.
        val index = points.indexOfFirst {
            it.latitude == selectedPoint?.latitude && it.longitude == selectedPoint.longitude
        }

        showPointsOnMap(locations = resultLocations, activeIndex = index)
    }

    private fun drawPointsFromList(
        points: List<RestrictedPickupSectorPoint>,
        selectedPoint: RestrictedPickupSectorPoint?,
    ) {
        // Matches by id, giving -1 when no point shares the selected id.
        val index = points.indexOfFirst { it.id == selectedPoint?.id }

        val resultLocations = points.map { it.location.toLatLng() }

        showPointsOnMap(locations = resultLocations, activeIndex = index)
    }

    private fun distanceBetween(
        point1: LatLng2,
        point2: LatLng2,
    ) = point1.toLatLng().distanceTo(point2.toLatLng())

    private fun findPointWithinRadius(
        points: List<LatLng2>,
        targetLocation: LatLng2,
        maxDistance: Int,
    ) = points.firstOrNull { point ->
        val distance = distanceBetween(point, targetLocation)
        // The bound is inclusive and uses the same units as distanceTo.
        distance <= maxDistance
    }

    private fun getMap() = uiProvider.getMap()

    /**
     * activeIndex may be -1 when no point matched.
     */
    private fun showPointsOnMap(locations: List<LatLng>, activeIndex: Int) {
        updatePickupPointMarkers(
            newPositions = locations,
            markers = markers,
            map = getMap(),
            activeIndex = activeIndex
        )
    }
}
