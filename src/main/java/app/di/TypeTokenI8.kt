/*
 * Captures NotificationsEnabledUseCase as a reusable Kodein type token for binding lookup.
 */
package app.di

import org.kodein.di.TypeReference
import usecase.NotificationsEnabledUseCase

class TypeTokenI8 : TypeReference<NotificationsEnabledUseCase>()
