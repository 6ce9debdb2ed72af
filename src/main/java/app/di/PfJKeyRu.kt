package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

/**
 * A second key class for PaymentRepository, apart from JKeyR50.
 */
internal class PfJKeyRu : TypeToken<AppRepository.PaymentRepository>()
