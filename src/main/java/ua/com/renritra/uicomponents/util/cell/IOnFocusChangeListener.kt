package ua.com.renritra.uicomponents.util.cell

/**
 * Focus change listener
 */
interface IOnFocusChangeListener {
    /**
     * Called after the clear icon's visibility has been updated.
     */
    fun onFocusChanged()
}
