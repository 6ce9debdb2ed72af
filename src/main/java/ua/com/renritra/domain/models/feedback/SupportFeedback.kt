/*
 * Holds one support feedback entry: its text, rating and comment.
 */
package ua.com.renritra.domain.models.feedback

data class SupportFeedback(
        val text: String,
        val rating: Int,
        val comment: String
) {
    companion object {
        /**
         * Highest rating value.
         */
        const val RATING_MAX = 5
    }
}
