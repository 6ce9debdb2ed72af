/*
 * Identifies one rider of an order; only phone is non-nullable.
 */
package app.order4

data class RiderDetails(val phone: String, val firstName: String?, val uid: String?)
