package app.di

import app.ride2.NotificationsUseCase
import di.core.e0_2

/**
 * Type token for [NotificationsUseCase].
 **/
class BindingKeyMi : e0_2<NotificationsUseCase>()
