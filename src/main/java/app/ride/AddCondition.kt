/*
 * Pairs a condition code with a comment that may be null.
 */
package app.ride

data class AddCondition(
    val code: String,
    val comment: String?
)
