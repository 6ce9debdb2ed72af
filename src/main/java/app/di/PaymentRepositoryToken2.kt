/*
 * Kodein type key for the nested AppRepository.PaymentRepository type.
 */
package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

internal class PaymentRepositoryToken2 : TypeReference<AppRepository.PaymentRepository>()
