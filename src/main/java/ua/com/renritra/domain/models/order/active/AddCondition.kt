/*
 * Pairs an additional condition code with an optional free-text comment.
 */
package ua.com.renritra.domain.models.order.active

data class AddCondition(
  val code: String,
  val comment: String?
)
