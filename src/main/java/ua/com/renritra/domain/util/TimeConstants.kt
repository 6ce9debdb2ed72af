/*
 * Holds a shared day-count constant named for feedback timing.
 */
package ua.com.renritra.domain.util

object TimeConstants {

    const val FEEDBACK_ACTUAL_TIME_DAYS = 5

}
