/*
 * Captures the nested AppRepository.StateHandler type as a runtime Kodein type key.
 */
package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

public class StateHandlerTypeToken : TypeReference<AppRepository.StateHandler>()
