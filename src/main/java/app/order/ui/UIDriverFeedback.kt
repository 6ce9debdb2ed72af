package app.order.ui

/**
 * The checked flag is mutable, so the selection can change in place after the item is created.
 */
data class UIDriverFeedback(
    val commentItem: CommentReason,
    var checked: Boolean
)
