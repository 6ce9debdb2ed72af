/*
 * Lists the integer view states of the home screen, with an IntDef annotation that lint uses to
 * check values at source level only.
 */
package ua.com.renritra.screen.flow.main.v2

import androidx.annotation.IntDef

@IntDef(HOME_VIEW_STATE_GPS_ENABLED, HOME_VIEW_STATE_GPS_DISABLED, HOME_VIEW_STATE_INVALID_ADDRESS, HOME_VIEW_STATE_ANOTHER_CITY, HOME_VIEW_STATE_EMPTY, HOME_VIEW_STATE_NO_PERMISSIONS)
@Retention(AnnotationRetention.SOURCE)
annotation class HomeScreenBehaviour

/**
 * The states count up from 0 (GPS enabled) to 4 (no permissions), while EMPTY is -1 and falls
 * outside that run.
 */
const val HOME_VIEW_STATE_GPS_ENABLED = 0
const val HOME_VIEW_STATE_GPS_DISABLED = HOME_VIEW_STATE_GPS_ENABLED + 1
const val HOME_VIEW_STATE_INVALID_ADDRESS = HOME_VIEW_STATE_GPS_DISABLED + 1
const val HOME_VIEW_STATE_ANOTHER_CITY = HOME_VIEW_STATE_INVALID_ADDRESS + 1
const val HOME_VIEW_STATE_NO_PERMISSIONS = HOME_VIEW_STATE_ANOTHER_CITY + 1
const val HOME_VIEW_STATE_EMPTY = -1
