/*
 * Captures AppRepository.PaymentRepository; TypeKeyPaymentRepository2 describes the same type.
 */
package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

internal class TypeKeyPaymentRepository : TypeReference<AppRepository.PaymentRepository>()
