package app.map.coordinator

import controls.CenterButtonListener

/**
 * The map screen as a LocationMode drives it: the normal mode shows the centre button, the
 * alternative modes (another city, no user location) hide it.
 */
interface MapCoordinatorListener : OrderCostHelper, CenterButtonListener {
    fun onNoAction()

    override fun showNormalMode() = showCenterButton()

    override fun showAlternativeMode() = hideCenterButton()
}
