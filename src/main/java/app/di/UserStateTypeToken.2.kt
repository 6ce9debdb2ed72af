package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

/**
 * Type argument is the nested AppRepository.UserState, not AppRepository.
 */
class UserStateTypeToken : TypeToken<AppRepository.UserState>()
