package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

/**
 * Captures the nested StateHandler type as a container lookup key.
 */
class StateHandlerTypeToken : TypeToken<AppRepository.StateHandler>()
