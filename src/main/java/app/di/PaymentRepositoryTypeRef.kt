/*
 * TypeReference subclass keeping AppRepository.PaymentRepository as a runtime Kodein key.
 */
package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

class PaymentRepositoryTypeRef : TypeReference<AppRepository.PaymentRepository>()
