package app.order4

/**
 * The delivery recipient (name, phone) and the delivery type; each defaults to null, so it builds
 * without arguments.
 */
class Delivery2(val contactName: String? = null, val contactPhone: String? = null, val type: String? = null)
