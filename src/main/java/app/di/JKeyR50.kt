package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

/**
 * Type key for PaymentRepository; PfJKeyRu and PfJKeyS50 are other classes for it.
 */
internal class JKeyR50 : TypeToken<AppRepository.PaymentRepository>()
