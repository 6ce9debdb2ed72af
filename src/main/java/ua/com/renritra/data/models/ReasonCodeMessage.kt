/*
 * Holds a success flag and message read by Gson from capitalized JSON keys.
 */
package ua.com.renritra.data.models

import com.google.gson.annotations.SerializedName

data class ReasonCodeMessage(
    @SerializedName("Success")
    val success: Boolean,
    @SerializedName("Message")
    val message: String
)
