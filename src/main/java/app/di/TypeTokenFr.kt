package app.di

import app.payment.model.PaymentStateStore
import di.core.TypeToken

/**
 * Type key for PaymentStateStore, captured through the generic supertype argument.
 */
internal class TypeTokenFr : TypeToken<PaymentStateStore>()
