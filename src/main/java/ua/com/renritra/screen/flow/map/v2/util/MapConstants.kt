/*
 * Constants shared by the map screen: zoom levels, animation and camera durations, edge padding,
 * update intervals and route limits, plus a maximum zoom that depends on the API level.
 */
package ua.com.renritra.screen.flow.map.v2.util

import android.os.Build

const val ZOOM = 17F
const val ZOOM_CITY_CENTER = 15F
const val ZOOM_SEARCHING = 16F
const val CAMERA_UPDATE_DURATION = 500
const val ANIMATION_MAP_DURATION = 300
const val ANIMATION_MAP_DURATION_LONG = 4000
const val ANIMATION_MARKERS_DURATION = 5000L
const val ANIMATION_MARKERS_DURATION_MIN = 3000L
const val DEGREES_180 = 180.0f
const val DEGREES_360 = 360.0f
const val MAP_EDGE_PADDING_LARGE = 100
const val UPDATE_INTERVAL_IN_MILLISECONDS = 30000L
const val FAST_UPDATE_INTERVAL_IN_MILLISECONDS = 20000L
const val MAX_ROUTE_POINTS = 10
const val AVERAGE_SPEED = 30L
/**
 * Matches the action string of the system broadcast sent when location providers change.
 */
const val GPS_KEY = "android.location.PROVIDERS_CHANGED"

val ZOOM_MAX: Float
    get() = if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) 16F else 18F
