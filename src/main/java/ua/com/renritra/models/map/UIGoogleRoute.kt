/*
 * Wraps a route's points as one string; unlike its sibling models, it is not Parcelable.
 */
package ua.com.renritra.models.map

data class UIGoogleRoute(var points: String)
