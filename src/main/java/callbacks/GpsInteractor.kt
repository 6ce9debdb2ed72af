package callbacks

/**
 * The home screen's host, as the bottom sheet sees it: the sheet's peek height changed, or the
 * rider tapped the my-location or the promo code button on the sheet's head.
 */
interface GpsInteractor {
    /** [height]: the sheet's peek plus the promo offsets; [target]: the sheet's own peek. */
    fun updatePeekHeight(height: Int, target: Int = height, pending: Boolean = false)

    fun onLocationButtonClicked()

    fun onPromoCodeClicked()
}
