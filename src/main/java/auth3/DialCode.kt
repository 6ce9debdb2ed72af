package auth3

import com.google.gson.annotations.SerializedName as c_2

/**
 * Unlike code, dialCode and name, selected is a mutable var carrying no c_2 key of its own.
 */
data class DialCode (
    @c_2("code") val code : String,
    @c_2("dial_code") val dialCode : String,
    @c_2("name") val name : String,
    var selected: Boolean)
