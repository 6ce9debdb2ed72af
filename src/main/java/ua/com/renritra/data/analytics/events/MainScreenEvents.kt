/*
 * Holds main-screen event names as string constants; most of them take MAIN_SCREEN as a prefix, so
 * a renamed screen label changes every derived name.
 */
package ua.com.renritra.data.analytics.events

object MainScreenEvents {

    const val MAIN_SCREEN = "Main Screen"

    const val SESSION_START = "session_start"

    /**
     * Built at compile time from MAIN_SCREEN, so the value is "Main Screen: Pick Up Location
     * Field"; the other prefixed names follow the same pattern.
     */
    const val MAIN_SCREEN_PICK_UP_LOCATION_FIELD = "$MAIN_SCREEN: Pick Up Location Field"
    const val MAIN_SCREEN_DROP_OFF_LOCATION_FIELD = "$MAIN_SCREEN: Drop Off Location Field"

    const val MAIN_SCREEN_MISMATCHING_LOCATION_STATE = "$MAIN_SCREEN: Mismatching Location State"
    const val MAIN_SCREEN_ENTRANCE_BUTTON = "$MAIN_SCREEN: Entrance Button"

    const val MAIN_SCREEN_HOME_BUTTON = "$MAIN_SCREEN: Home Button"
    const val MAIN_SCREEN_WORK_BUTTON = "$MAIN_SCREEN: Work Button"
    const val MAIN_SCREEN_CITY_BUTTON = "$MAIN_SCREEN: City Button"
}
