package auth3

import com.google.gson.annotations.SerializedName

/**
 * Unlike code, dialCode and name, selected is a mutable var carrying no @SerializedName key of its own.
 */
data class DialCode (
    @SerializedName("code") val code : String,
    @SerializedName("dial_code") val dialCode : String,
    @SerializedName("name") val name : String,
    var selected: Boolean)
