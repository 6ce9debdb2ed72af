package app.di

import app.promo.bridge.PaymentReasonGateway
import di.core.TypeToken

/**
 * Type key for PaymentReasonGateway, captured through the generic supertype argument.
 */
internal class TypeTokenG0 : TypeToken<PaymentReasonGateway>()
