/*
 * Describes one rider of an order, where only the phone number is required.
 */
package ua.com.renritra.domain.models.order

data class RiderDetails(val phone: String,
                        val firstName: String?,
                        val uid: String?)
