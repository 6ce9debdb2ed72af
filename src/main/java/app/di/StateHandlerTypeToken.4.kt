package app.di

import app.payment.model.AppRepository.StateHandler
import org.kodein.type.TypeReference

/**
 * Kodein type token for [StateHandler].
 */
public class StateHandlerTypeToken : TypeReference<StateHandler>()
