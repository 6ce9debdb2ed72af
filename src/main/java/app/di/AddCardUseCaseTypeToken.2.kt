package app.di

import app.payment.methods.AddCardUseCase
import org.kodein.type.TypeReference

/**
 * Subclassing TypeReference keeps AddCardUseCase as the reified type.
 */
class AddCardUseCaseTypeToken : TypeReference<AddCardUseCase>()
