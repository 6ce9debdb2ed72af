/*
 * Carries the two button labels that TripleModuleNotification writes onto its cancel and submit
 * buttons.
 */
package ua.com.renritra.view.notification.notifications

data class SubmitInfo(val cancelText: String, val submitText: String)
