package app.order.ui

import ua.com.renritra.models.AutocompleteSelectAddressMode

/**
 * The address screens name the start/finish choice RoutePointType; it is the one
 * AutocompleteSelectAddressMode that SelectAddress carries.
 */
typealias RoutePointType = AutocompleteSelectAddressMode
