package ua.com.renritra.base.presentation.screen.flow

import android.view.MotionEvent
import mapstate.MapState

/**
 * The host activity's map, as the order screens drive it: they set the map state for each order
 * phase, reset it when they leave, forward touches on the see-through part of the sheet, and
 * center the camera.
 */
interface EvrivelMapStateSelector {
    fun setState(state: MapState)

    fun selectMapState(state: MapState) = setState(state)

    fun resetState()

    fun dispatchTouch(event: MotionEvent): Boolean

    fun centerRoute()

    fun centerDriver()
}
