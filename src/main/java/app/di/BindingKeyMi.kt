package app.di

import app.ride2.NotificationsUseCase
import org.kodein.di.TypeReference

/**
 * Type token for [NotificationsUseCase].
 **/
class BindingKeyMi : TypeReference<NotificationsUseCase>()
