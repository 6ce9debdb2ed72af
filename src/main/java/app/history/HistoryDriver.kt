/*
 * Immutable driver record: id, name, phone and optional disabilities text.
 */
package app.history

data class HistoryDriver(val id: String, val name: String, val phone: String, val disabilities: String? = null)
