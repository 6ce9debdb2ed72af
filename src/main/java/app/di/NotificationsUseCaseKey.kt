/*
 * Kodein type key capturing NotificationsUseCase, the type that RootServicesProvider builds.
 */
package app.di

import app.ride2.NotificationsUseCase
import org.kodein.di.TypeReference

internal class NotificationsUseCaseKey : TypeReference<NotificationsUseCase>()
