package app.di

import app.ride2.NotificationsUseCase
import di.core.TypeToken

/**
 * Key class typed as NotificationsUseCase, the type RootServicesProvider builds.
 */
internal class NotificationsUseCaseKey : TypeToken<NotificationsUseCase>()
