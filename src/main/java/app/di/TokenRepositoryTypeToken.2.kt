package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

/**
 * Type token for the nested AppRepository.TokenRepository type.
 */
class TokenRepositoryTypeToken : TypeToken<AppRepository.TokenRepository>() {
}
