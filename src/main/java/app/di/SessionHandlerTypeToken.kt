package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

/**
 * Type argument is the nested AppRepository.SessionHandler.
 */
class SessionHandlerTypeToken : TypeToken<AppRepository.SessionHandler>()
