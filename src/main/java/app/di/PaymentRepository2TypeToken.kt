/*
 * Kodein type reference capturing the nested AppRepository.PaymentRepository type.
 */
package app.di

import app.payment.model.AppRepository.PaymentRepository
import org.kodein.di.TypeReference

public class PaymentRepository2TypeToken : TypeReference<PaymentRepository>()
