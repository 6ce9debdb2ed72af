/*
 * Captures AppRepository.PaymentRepository as a runtime-readable generic type for Kodein lookups.
 */
package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

class PaymentRepositoryAltTypeToken : TypeReference<AppRepository.PaymentRepository>()
