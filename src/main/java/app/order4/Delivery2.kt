package app.order4

/**
 * Every name part defaults to null, so it builds without arguments.
 */
class Delivery2(val firstName: String? = null, val lastName: String? = null, val middleName: String? = null)
