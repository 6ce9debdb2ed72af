package app.map.callbacks

import com.google.android.gms.maps.GoogleMap

/**
 * The camera callbacks that applyMapSettings registers on the map. A move start reaches
 * onMapModeChanged with the reason of the move; plain moves need nothing.
 */
interface MapCallbacks : GoogleMap.OnCameraIdleListener, GoogleMap.OnCameraMoveStartedListener, GoogleMap.OnCameraMoveListener {
    fun onMapModeChanged(mode: Int)

    override fun onCameraMoveStarted(reason: Int) = onMapModeChanged(reason)

    override fun onCameraMove() {}
}
