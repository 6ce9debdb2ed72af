/*
 * Kodein type key capturing FeedbackNotificationSource for explicit TT-based instance lookups.
 */
package app.di

import app.notifications.FeedbackNotificationSource
import org.kodein.di.TypeReference

internal class FeedbackNotificationSourceKey : TypeReference<FeedbackNotificationSource>()
