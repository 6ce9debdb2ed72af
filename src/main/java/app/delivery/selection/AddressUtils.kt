package app.delivery.selection

import app.address.UIAddress

/**
 * Not a place object, has no house number, and is neither from history nor a favorite
 */
fun UIAddress.isEmptyAddress() = !isPlaceObject &&
    houseNumber.isEmpty() &&
    !isFromHistory &&
    !isFavorite
