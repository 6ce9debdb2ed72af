/*
 * Carries AppRepository.PaymentRepository, the same type argument as TypeTokenBw.
 */
package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

class TypeTokenC30 : TypeReference<AppRepository.PaymentRepository>()
