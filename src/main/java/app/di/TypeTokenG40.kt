package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

/**
 * Type key for the nested AppRepository.PaymentRepository, captured through the supertype
 * argument.
 */
internal class TypeTokenG40 : TypeToken<AppRepository.PaymentRepository>()
