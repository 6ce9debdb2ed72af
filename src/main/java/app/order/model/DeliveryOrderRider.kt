/*
 * Holds one rider's contact details; riderId may be null.
 */
package app.order.model

data class DeliveryOrderRider(
    var phone: String,
    var firstName: String,
    var riderId: String?,
)
