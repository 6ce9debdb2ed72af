/*
 * Kodein type key whose type argument is NotificationsUseCase.
 */
package app.di

import app.ride2.NotificationsUseCase
import org.kodein.di.TypeReference

class NotificationsUseCaseToken : TypeReference<NotificationsUseCase>()
