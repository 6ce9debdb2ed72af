/*
 * Names the screens and selections of the pick-up and drop-off address flow, including a
 * location-not-found event for each end of the route.
 */
package ua.com.renritra.data.analytics.events

object AutocompleteEvents {

    const val DROP_OFF_SCREEN = "Drop Off Screen"
    const val PICK_UP_SCREEN = "Pick Up Screen"
    const val PICK_UP_SELECTED = "Pick Up Selected"
    const val LOCATION_NOT_FOUND_FROM  = "Location Not Found From"
    const val LOCATION_NOT_FOUND_TO  = "Location Not Found To"

    const val ADDRESS_DETAILS_SCREEN  = "Address Details Screen"
    const val PICK_ON_MAP_SCREEN  = "Pick on Map Screen"
    const val DROP_OFF_SELECTED  = "Drop Off Selected"
    const val ALL_FAVORITES_SCREEN = "All Favourites Screen"
}
