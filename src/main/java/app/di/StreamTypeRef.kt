package app.di

import app.notifications.FeedbackNotificationSource
import org.kodein.di.TypeReference

// Type token for FeedbackNotificationSource.
class StreamTypeRef : TypeReference<FeedbackNotificationSource>()
