package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

/**
 * Key class whose type argument is AppRepository.TokenRepository, the looked-up type.
 */
internal class TokenRepositoryKey : TypeToken<AppRepository.TokenRepository>()
