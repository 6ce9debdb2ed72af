package app.di

import app.payment.model.AppRepository
import di.core.e0_2

/**
 * Carries PaymentRepository, the same type argument as TypeTokenC30.
 */
class TypeTokenBw : e0_2<AppRepository.PaymentRepository>()
