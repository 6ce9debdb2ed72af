/*
 * Name and version strings that Gson writes under JSON keys of the same names.
 */
package analytics

import com.google.gson.annotations.SerializedName

data class AppInfo (
    @SerializedName("name")
    val name: String,
    @SerializedName("version")
    val version: String
)
