package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

/**
 * Injection key for AppRepository.TokenRepository, despite the shorter class name.
 */
class TokenRepositoryTypeKey : TypeToken<AppRepository.TokenRepository>()
