/*
 * Data holder for four strings about a single support feedback message.
 */
package ua.com.renritra.domain.models.notification

data class SupportFeedbackInfo(val umsgType: String, val uid: String, val message: String, val feedbackId: String)
