package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

class KeyI00 : TypeToken<AppRepository.UserState>()
