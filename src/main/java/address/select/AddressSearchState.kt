package address.select

/** The search screen's state as AutocompleteViewModel posts it. */
typealias AddressSearchState = State
