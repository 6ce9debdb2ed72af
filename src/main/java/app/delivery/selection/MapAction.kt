package app.delivery.selection

import ua.com.renritra.models.AutocompleteSelectAddressMode

/**
 * Which route point a delivery address screen opens for: the same two modes the autocomplete
 * screens take (pick-up is the start point, drop-off the finish point).
 */
typealias MapAction = AutocompleteSelectAddressMode
