package sheetowner

/**
 * A screen with a bottom sheet that its host can open and ask about.
 */
interface BottomSheetOwner {
    fun releaseAccidentSheet()

    fun isBottomSheetShowing(): Boolean
}
