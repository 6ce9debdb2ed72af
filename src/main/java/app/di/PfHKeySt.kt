package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

/**
 * Type key for AppRepository.StateHandler, held in the generic supertype.
 */
internal class PfHKeySt : TypeToken<AppRepository.StateHandler>()
