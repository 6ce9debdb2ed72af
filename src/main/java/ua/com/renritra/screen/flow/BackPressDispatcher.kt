/*
 * Declares a contract to handle a back press and to report whether it intercepts one.
 */
package ua.com.renritra.screen.flow

interface BackPressDispatcher {
    fun handleBackPress()

    fun interceptsBackPress(): Boolean
}
