/*
 * Wraps a list of PointFareEstimates; as a data class, equality compares the lists.
 */
package ua.com.renritra.domain.models.order.create

data class RouteFareEstimates(val points: List<PointFareEstimates>)
