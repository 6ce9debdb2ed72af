/*
 * Defines disability type strings and tests a value against them.
 */
package ua.com.renritra.domain.models.order.active

object DisabilityType {
  const val DISABILITY_TYPE_HARD_HEARING = "hard_hearing"
  const val DISABILITY_TYPE_DEAF = "deaf"

  /**
   * Needs an exact, case-sensitive match, so null gives false.
   */
  fun isDisabilityType(type: String?): Boolean =
      arrayOf(DISABILITY_TYPE_HARD_HEARING, DISABILITY_TYPE_DEAF).any { it == type }
}
