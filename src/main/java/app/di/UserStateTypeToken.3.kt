package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

/**
 * Names the nested type AppRepository.UserState as its superclass generic argument.
 */
class UserStateTypeToken : TypeToken<AppRepository.UserState>()
