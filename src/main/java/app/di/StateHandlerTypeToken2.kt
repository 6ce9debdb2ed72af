package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

/**
 * The same type argument as StateHandlerTypeToken, but declared as a separate token class.
 */
public class StateHandlerTypeToken2 : TypeToken<AppRepository.StateHandler>()
