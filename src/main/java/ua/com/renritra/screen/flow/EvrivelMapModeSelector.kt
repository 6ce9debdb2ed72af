/*
 * Declares the map-mode contract the host screen implements on top of MapNavigator: one start call
 * per active-order state, each taking the ActiveOrder, plus default and create-order modes and a
 * hook that forwards raw touch events to the map.
 */
package ua.com.renritra.screen.flow

import android.view.MotionEvent
import ua.com.renritra.domain.models.order.active.ActiveOrder
import ua.com.renritra.screen.flow.map.v2.interfaces.MapNavigator

interface EvrivelMapModeSelector : MapNavigator {

    fun startActiveIdleModeMap(activeOrder: ActiveOrder)

    fun startSearchingMapMode(activeOrder: ActiveOrder)

    fun startCarFoundModeMap(activeOrder: ActiveOrder)

    fun startRunningModeMap(activeOrder: ActiveOrder)

    fun startArrivedModeMap(activeOrder: ActiveOrder)

    fun startCompletedModeMap(activeOrder: ActiveOrder)

    fun startCanceledModeMap(activeOrder: ActiveOrder)

    fun startCanceledPaymentModeMap(activeOrder: ActiveOrder)

    fun dispatchMotionMapEvent(motionEvent: MotionEvent): Boolean

    fun startDefaultMapMode()

    fun startMapCreateOrderState()
}
