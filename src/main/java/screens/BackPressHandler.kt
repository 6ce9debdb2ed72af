package screens

/**
 * A screen that may consume the back press before its activity does.
 */
interface BackPressHandler {
    fun canHandleBackPress(): Boolean

    fun handleBackPress()
}
