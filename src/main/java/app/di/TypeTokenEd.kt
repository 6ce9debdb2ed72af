package app.di

import app.usecases.order.PaymentMethodsUseCase
import di.core.TypeToken

/**
 * Type key for PaymentMethodsUseCase, captured through the generic supertype argument.
 */
internal class TypeTokenEd : TypeToken<PaymentMethodsUseCase>()
