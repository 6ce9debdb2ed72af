/*
 * Holds a feedback id and passes 5 to EvrivelNotification, like the promo notification.
 */
package ua.com.renritra.domain.models.notification

data class EvrivelFeedbackNotification(val feedbackId: String) : EvrivelNotification(5)
