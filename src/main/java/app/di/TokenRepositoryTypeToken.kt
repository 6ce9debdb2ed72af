package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

/**
 * A subclass of TypeToken keeps the nested AppRepository.TokenRepository as its type argument.
 */
public class TokenRepositoryTypeToken : TypeToken<AppRepository.TokenRepository>()
