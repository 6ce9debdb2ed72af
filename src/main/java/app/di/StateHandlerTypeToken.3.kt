package app.di

import app.payment.model.AppRepository
import di.core.e0_2

/**
 * Fixes the nested AppRepository.StateHandler type as the generic argument.
 */
class StateHandlerTypeToken : e0_2<AppRepository.StateHandler>()
