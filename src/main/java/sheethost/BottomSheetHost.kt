package sheethost

/** A screen that shows helper bottom sheets over its content. */
interface BottomSheetHost {
    fun hideBottomSheet()

    fun isBottomSheetShown(): Boolean
}
