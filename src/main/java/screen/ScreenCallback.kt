package screen

/**
 * A screen hosted in the main activity: it closes its open bottom sheet and answers the back press
 * (true when it handled it).
 */
interface ScreenCallback {
    fun closeBottomSheet()

    fun handleBackPress(): Boolean
}
