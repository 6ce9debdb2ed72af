/*
 * Full analytics event record that Gson writes with snake_case JSON keys, such as event_type for
 * name and custom_properties for properties. It nests DeviceInfo, AppInfo and Location objects
 * alongside session and client identifiers.
 */
package analytics

import com.google.gson.annotations.SerializedName
import ua.com.evrivel.analytics.location.Location

/**
 * userId is the only nullable field, and abTest defaults to false when it is omitted.
 */
data class InternalEvent(
    @SerializedName("event_type")
    val name: String,
    @SerializedName("event_timestamp")
    val timestamp: Long,
    @SerializedName("client_id")
    val clientId: String,
    @SerializedName("client_type")
    val clientType: String,
    @SerializedName("device_id")
    val deviceId: String,
    @SerializedName("locale")
    val locale: String,
    @SerializedName("user_id")
    val userId: String?,
    @SerializedName("session_id")
    val sessionId: String,
    @SerializedName("ab_test")
    val abTest: Boolean = false,
    @SerializedName("device")
    val deviceInfo: DeviceInfo,
    @SerializedName("app")
    val app: AppInfo,
    @SerializedName("location")
    val location: Location,
    @SerializedName("custom_properties")
    val properties: Map<String, Any>
)
