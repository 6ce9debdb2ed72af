/*
 * Kodein type key capturing the nested AppRepository.PaymentRepository type for TT-based lookups.
 */
package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

internal class PaymentRepositoryKey : TypeReference<AppRepository.PaymentRepository>()
