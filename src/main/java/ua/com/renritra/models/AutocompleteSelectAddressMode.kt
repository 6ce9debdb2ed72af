/*
 * Tells address selection whether it targets the route's start or finish.
 */
package ua.com.renritra.models

enum class AutocompleteSelectAddressMode {
    SelectStartRoutePoint,
    SelectFinishRoutePoint,
}
