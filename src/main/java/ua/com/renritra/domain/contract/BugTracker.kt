/*
 * Contract for switching bug tracking on or off and for reading whether it is on.
 */
package ua.com.renritra.domain.contract

interface BugTracker {
    fun setEnabled(enabled: Boolean)
    fun isEnabled(): Boolean
}
