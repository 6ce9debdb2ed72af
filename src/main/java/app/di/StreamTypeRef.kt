package app.di

import app.notifications.FeedbackNotificationSource
import di.core.TypeToken

// Type token for FeedbackNotificationSource.
class StreamTypeRef : TypeToken<FeedbackNotificationSource>()
