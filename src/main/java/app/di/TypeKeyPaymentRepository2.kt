/*
 * Second key for AppRepository.PaymentRepository, the same type as TypeKeyPaymentRepository.
 */
package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

internal class TypeKeyPaymentRepository2 : TypeReference<AppRepository.PaymentRepository>()
