package app.di

import app.notifications.FeedbackNotificationSource
import di.core.TypeToken

/**
 * Key class for FeedbackNotificationSource; RootServicesProvider's third argument uses it.
 */
internal class FeedbackNotificationSourceKey : TypeToken<FeedbackNotificationSource>()
