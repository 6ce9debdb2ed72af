/*
 * Maps raw strings to event types; CUSTOM_APP_EVENTS becomes CUSTOM, unknown strings become OTHER.
 */
package app.events2

enum class AppEventType {
    MOBILE_APP_INSTALL, CUSTOM, OTHER;

    companion object {
        fun fromRawValue(rawValue: String) = when (rawValue) {
            "MOBILE_APP_INSTALL" -> MOBILE_APP_INSTALL
            "CUSTOM_APP_EVENTS" -> CUSTOM
            else -> OTHER
        }
    }
}
