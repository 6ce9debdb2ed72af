package app.di

import app.ride2.NotificationsUseCase
import di.core.TypeToken

/**
 * Type key for NotificationsUseCase, used in registry lookups.
 */
class NotificationsUseCaseToken : TypeToken<NotificationsUseCase>()
