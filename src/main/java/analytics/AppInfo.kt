package analytics

import e5.SerializedName

/**
 * Serialized names fix the JSON keys "name" and "version".
 */
data class AppInfo (
    @SerializedName("name")
    val name: String,
    @SerializedName("version")
    val version: String
)
