/*
 * Passes the given string straight to the section's screen tracking call.
 */
package app.analytics5

import app.payment.model.AppRepository

class ScreenTracker(private val section: AppRepository.Analytics) {

    fun trackScreen(params: String) {
        section.trackScreen(params)
    }

}
