package order.flow

/**
 * A fragment that the hosting activity tells about a back press before its own back handling
 * runs; the fragment acts in onBackPress (saving its state, for one).
 */
interface BackPressHandlerFragment {
    fun handleBackPress() = onBackPress()

    fun onBackPress() {}
}
