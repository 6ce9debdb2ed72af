package controls

/**
 * Shows or hides the map screen's centre-on-my-location button.
 */
interface CenterButtonListener {
    fun showCenterButton()

    fun hideCenterButton()
}
