package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

/**
 * Key for TokenRepository; RemoteFeatureResolverProvider resolves tokenResolver through this one.
 */
class TokenRepositoryToken : TypeToken<AppRepository.TokenRepository>()
