/*
 * Groups the string constants for comfort levels, including one for unknown.
 */
package ua.com.renritra.domain.models.order.active

object ComfortLevel {
  const val UNKNOWN = "unknown"
  const val STANDARD = "standard"
  const val PREMIUM = "premium"
  const val BUSINESS = "business"
}
