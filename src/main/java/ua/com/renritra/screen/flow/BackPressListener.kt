/*
 * Declares a single callback, onBackPress, for receiving a back press.
 */
package ua.com.renritra.screen.flow

interface BackPressListener {
    fun onBackPress()
}
