/*
 * Gson-mapped result whose success flag is private, so only message is readable.
 */
package reasoncode

import com.google.gson.annotations.SerializedName

data class ReasonCodeMessage(
    @SerializedName("Success")
    private var success: Boolean,
    @SerializedName("Message")
    var message: String
)
