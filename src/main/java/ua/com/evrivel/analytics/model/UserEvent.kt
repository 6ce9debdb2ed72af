/*
 * Public event type carrying only a name and string properties, with no SerializedName
 * annotations.
 */
package ua.com.evrivel.analytics.model

public data class UserEvent(
    val name: String,
    val properties: Map<String, String>
)
