package app.di

import app.usecases.order.PaymentEstimateUseCase
import di.core.TypeToken

/**
 * Type key for PaymentEstimateUseCase, captured through the generic supertype argument.
 */
internal class TypeTokenF : TypeToken<PaymentEstimateUseCase>()
