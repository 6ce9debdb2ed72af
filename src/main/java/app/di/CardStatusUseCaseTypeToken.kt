package app.di

import app.payment.methods.CardStatusUseCase
import di.core.TypeToken

/**
 * Subclassing captures CardStatusUseCase as the type argument, which a plain class literal would
 * also give; kept for uniform lookup.
 */
class CardStatusUseCaseTypeToken : TypeToken<CardStatusUseCase>()
