package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

/**
 * A third key class for PaymentRepository, with JKeyR50 and PfJKeyRu.
 */
internal class PfJKeyS50 : TypeToken<AppRepository.PaymentRepository>()
