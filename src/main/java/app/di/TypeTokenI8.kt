package app.di

import di.core.TypeToken
import usecase.NotificationsEnabledUseCase

class TypeTokenI8 : TypeToken<NotificationsEnabledUseCase>()
