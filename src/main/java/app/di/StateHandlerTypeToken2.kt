/*
 * Captures the same AppRepository.StateHandler type as StateHandlerTypeToken, in a separate class.
 */
package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

public class StateHandlerTypeToken2 : TypeReference<AppRepository.StateHandler>()
