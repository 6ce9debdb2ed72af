/*
 * Holds the app name and version, which Gson writes under the JSON keys "name" and "version".
 */
package ua.com.evrivel.analytics.model

import com.google.gson.annotations.SerializedName

internal data class AppInfo(
    @SerializedName("name")
    val name: String,
    @SerializedName("version")
    val version: String
)
