package app.di

import app.payment.methods.CardStatusUseCase
import org.kodein.di.TypeReference

/**
 * Kodein type key for CardStatusUseCase, made by subclassing TypeReference.
 */
class CardStatusUseCaseTypeToken : TypeReference<CardStatusUseCase>()
