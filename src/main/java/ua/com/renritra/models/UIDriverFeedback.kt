/*
 * Pairs one feedback reason with a mutable checked flag for selection.
 */
package ua.com.renritra.models

data class UIDriverFeedback(
    val commentItem: CommentReason,
    var checked: Boolean = false
)
