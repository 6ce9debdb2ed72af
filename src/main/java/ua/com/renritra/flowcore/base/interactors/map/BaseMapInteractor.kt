/*
 * Declares one callback that reports a new bottom padding as an Int.
 */
package ua.com.renritra.flowcore.base.interactors.map

interface BaseMapInteractor {
    fun onBottomPaddingChange(padding: Int)
}
