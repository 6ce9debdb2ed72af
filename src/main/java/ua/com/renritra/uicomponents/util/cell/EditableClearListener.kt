package ua.com.renritra.uicomponents.util.cell

/**
 * Clear click listener
 */
interface EditableClearListener {
    /**
     * Returning false makes a tap on the clear icon leave the text unchanged.
     */
    fun canClear(): Boolean
}
