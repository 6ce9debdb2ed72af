package app.host

/**
 * A screen whose bottom sheet the host can open and ask about.
 */
interface HostCallbacks {
    fun expandBottomSheet()

    fun isBottomSheetExpanded(): Boolean
}
