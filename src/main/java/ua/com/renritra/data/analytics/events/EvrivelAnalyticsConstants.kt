/*
 * Holds fixed string values shared by analytics events, such as a client-type label.
 */
package ua.com.renritra.data.analytics.events

object EvrivelAnalyticsConstants {

    const val CLIENT_TYPE = "Rider"

    const val ADD_CONDITION_VALUE = "True"
}
