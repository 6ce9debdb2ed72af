/*
 * Holds one count constant about feedbacks.
 */
package ua.com.renritra.domain.util

object FeedbacksConstants {
    const val LAST_FEEDBACKS = 10
}
