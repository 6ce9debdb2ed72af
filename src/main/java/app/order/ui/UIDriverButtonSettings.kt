/*
 * Holds the driver button flag and its link, which are disabled and empty by default.
 */
package app.order.ui

data class UIDriverButtonSettings(
    val isEvrivelDriverButtonEnabled: Boolean = false,
    val evrivelDriverLink: String = ""
)
