/*
 * Holds the comment text and whether a comment must be entered, which is false by default.
 */
package app.order.ui

data class CommentReason(
    val comment: String,
    val requiresComment: Boolean = false
) {
    val isCommentRequired: Boolean get() = requiresComment
}
