/*
 * Carries AppRepository.PaymentRepository, the same type argument as TypeTokenC30.
 */
package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

class TypeTokenBw : TypeReference<AppRepository.PaymentRepository>()
