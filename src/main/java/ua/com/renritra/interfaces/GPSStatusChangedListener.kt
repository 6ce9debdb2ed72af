/*
 * Declares two parameterless callbacks for GPS being turned on or off.
 */
package ua.com.renritra.interfaces

interface GPSStatusChangedListener {
    fun onGPSEnabled()
    fun onGPSDisabled()
}
