/*
 * Another Kodein type reference capturing AppRepository.PaymentRepository, the same type as
 * PaymentRepository2TypeToken.
 */
package app.di

import app.payment.model.AppRepository.PaymentRepository
import org.kodein.di.TypeReference

public class PaymentRepository3TypeToken : TypeReference<PaymentRepository>()
