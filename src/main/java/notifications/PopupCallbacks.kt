package notifications

/**
 * The screen that shows the in-app popups.
 */
interface PopupCallbacks {

    fun onNotificationsCleared()
}
