package backpress

/** A screen that handles the back press itself; true when it did. */
interface BackPressHandler {
    fun handleBackPress(): Boolean
}
