package app.di

import app.payment.methods.AddCardUseCase
import di.core.TypeToken

/**
 * Captures AddCardUseCase as a container lookup key via a generic subclass.
 */
class AddCardUseCaseTypeToken : TypeToken<AddCardUseCase>()
