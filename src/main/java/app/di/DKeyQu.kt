package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

/**
 * Type key for AppRepository.TokenRepository, held in the subclass's generic supertype.
 */
internal class DKeyQu : TypeToken<AppRepository.TokenRepository>()
