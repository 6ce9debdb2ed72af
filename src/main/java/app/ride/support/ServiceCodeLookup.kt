package app.ride.support

import catalog.LocaleCatalog

/**
 * Returns null when this string has no entry in the catalog's code map, so callers must handle an
 * unknown key.
 */
fun String.lookupCode(): Int? = LocaleCatalog.instance.codes()[this]
