/*
 * Gson-serialized support feedback holding text, an integer rating and a comment under matching
 * JSON keys.
 */
package app.feedback

import com.google.gson.annotations.SerializedName

data class SupportFeedback(@SerializedName("text") val text: String,
                           @SerializedName("rating") val rating: Int,
                           @SerializedName("comment") val comment: String) {
    companion object
}
