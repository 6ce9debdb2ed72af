package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

/**
 * Empty subclass keeping AppRepository.TokenRepository in the signature as a lookup key.
 */
internal class TypeKeyTokenRepository : TypeToken<AppRepository.TokenRepository>()
