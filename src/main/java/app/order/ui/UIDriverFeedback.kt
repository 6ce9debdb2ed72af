package app.order.ui

/**
 * The checked flag is mutable, so the selection can change in place after the item is created.
 */
data class UIDriverFeedback(
    val commentItem: CommentReason,
    var checked: Boolean
) {
    /** The name the rating screens read and clear the flag by. */
    var isChecked: Boolean
        get() = checked
        @JvmName("putChecked") set(value) { checked = value }
}
