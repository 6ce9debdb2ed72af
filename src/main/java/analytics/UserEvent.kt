/*
 * Event name with a free-form properties map, carrying no Gson key names.
 */
package analytics

data class UserEvent(
    val name: String,
    val properties: Map<String, Any>
)
