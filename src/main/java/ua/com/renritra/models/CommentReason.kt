/*
 * Pairs comment text with a flag, false by default, marking it required.
 */
package ua.com.renritra.models

data class CommentReason(val comment: String, val requiresComment: Boolean = false)
