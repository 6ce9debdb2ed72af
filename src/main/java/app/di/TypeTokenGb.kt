package app.di

import app.payment.methods.ClearPaymentSectionUseCase
import di.core.TypeToken

/**
 * Type key for ClearPaymentSectionUseCase, captured through the generic supertype argument.
 */
internal class TypeTokenGb : TypeToken<ClearPaymentSectionUseCase>()
