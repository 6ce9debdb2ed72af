package app.ui.popup

/**
 * An activity that its fragments can ask to close the popups it shows.
 */
interface ActivityCallbacks {

    fun dismiss()
}
