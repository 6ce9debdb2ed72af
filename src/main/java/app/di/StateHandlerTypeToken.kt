package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

/**
 * A subclass of TypeToken keeps the nested AppRepository.StateHandler as its type argument.
 */
public class StateHandlerTypeToken : TypeToken<AppRepository.StateHandler>()
