package app.di

import app.payment.model.PaymentStateHolder
import di.core.TypeToken

/**
 * Type key for PaymentStateHolder, captured through the generic supertype argument.
 */
internal class TypeTokenEr : TypeToken<PaymentStateHolder>()
