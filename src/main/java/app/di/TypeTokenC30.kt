package app.di

import app.payment.model.AppRepository
import di.core.e0_2

/**
 * Carries PaymentRepository, the same type argument as TypeTokenBw.
 */
class TypeTokenC30 : e0_2<AppRepository.PaymentRepository>()
