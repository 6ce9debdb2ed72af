/*
 * Kodein key for AppRepository.PaymentRepository, which ProvideCashDiscountEligibility uses for
 * its lookup.
 */
package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

class PaymentRepositoryTypeKey : TypeReference<AppRepository.PaymentRepository>()
