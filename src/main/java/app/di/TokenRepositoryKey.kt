package app.di

import payment.PaymentTokens
import di.core.TypeToken

/**
 * Type key for the nested PaymentTokens.TokenRepository type, despite the shorter key name.
 */
class TokenRepositoryKey : TypeToken<PaymentTokens.TokenRepository>()
