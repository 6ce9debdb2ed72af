/*
 * Stores a feedback id together with a timestamp and returns both as one pair.
 */
package app.prefs3

import android.content.SharedPreferences
import app.prefs2.JsonPreferences

class FeedbackPreferences(sharedPreferences: SharedPreferences) : JsonPreferences(sharedPreferences) {

    fun setFeedbackId(feedbackId: String?, time: Long) {
        // A null id is written as an empty string, so the id and the time are always written
        // together.
        putString(KEY_FEEDBACK_ID, feedbackId ?: "")
        putLong(KEY_FEEDBACK_TIME, time)
    }

    fun getFeedbackIdAndTime(): Pair<String?, Long> {
        // The stored id is passed through StringSanitizer.nullIfBlank before being paired with the
        // stored time.
        return Pair(StringSanitizer.nullIfBlank(getString(KEY_FEEDBACK_ID)), getLong(KEY_FEEDBACK_TIME))
    }

    companion object {
        private const val KEY_FEEDBACK_ID = "feedbackId"
        private const val KEY_FEEDBACK_TIME = "feedbackIdTime"
    }

}
