/*
 * Packs one analytics event into a single Gson-serialized record with its name, timestamp,
 * identifiers, locale, an optional user id, and nested device, app and location objects. Each
 * SerializedName fixes a JSON key, so renaming a Kotlin property keeps the output unchanged, while
 * editing an annotation changes it.
 */
package ua.com.evrivel.analytics.model

import com.google.gson.annotations.SerializedName
import ua.com.evrivel.analytics.location.Location

internal data class InternalEvent(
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
    val properties: Map<String, String>
)
