/*
 * Type key for AppRepository.StateHandler, read from the generic supertype.
 */
package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

internal class PfHKeySt : TypeReference<AppRepository.StateHandler>()
