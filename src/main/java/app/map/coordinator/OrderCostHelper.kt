package app.map.coordinator

/**
 * The map screen's side of a LocationMode: each mode switches the screen to its normal or its
 * alternative (another city, no user location) look.
 */
interface OrderCostHelper {
    fun showNormalMode()

    fun showAlternativeMode()
}
