/*
 * Forwards each flush request unchanged to the wrapped analytics section.
 */
package app.analytics5

import app.payment.model.AppRepository

class FlushTracker(private val section: AppRepository.Analytics) {

    fun flush() {
        section.flush()
    }
}
