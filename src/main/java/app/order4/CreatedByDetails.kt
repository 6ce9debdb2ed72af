/*
 * Records an order's creator; only the phone is non-nullable.
 */
package app.order4

data class CreatedByDetails(val uid: String?, val phone: String, val firstName: String?)
