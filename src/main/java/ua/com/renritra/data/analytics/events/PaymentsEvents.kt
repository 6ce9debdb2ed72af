/*
 * Holds the card-scanner attempt and success event names as string constants.
 */
package ua.com.renritra.data.analytics.events

object PaymentsEvents {

    const val SCAN_CARD_ATTEMPT = "card_scaner_attempt"

    const val SCAN_CARD_SUCCESS = "card_scaner_success"
}
