/*
 * Button labels for a popup; a null cancelText hides the cancel button.
 */
package app.ui.popup

data class SubmitInfo(
	val cancelText: String?,
	val submitText: String
)
