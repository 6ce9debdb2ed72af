/*
 * Describes an order's route as a comment, an entrance number and a list of address points.
 */
package ua.com.renritra.domain.models.order

import com.google.gson.annotations.SerializedName

/**
 * Gson reads and writes these fields under the given JSON keys, so routePoints maps to
 * route_points.
 */
data class Route(@field:SerializedName("comment")
                 val comment: kotlin.String,
                 @field:SerializedName("entrance")
                 val entrance: kotlin.Int,
                 @field:SerializedName("route_points")
                 val routePoints: kotlin.collections.List<ua.com.renritra.domain.models.Address>)
