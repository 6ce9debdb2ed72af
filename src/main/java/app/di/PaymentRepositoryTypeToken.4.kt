package app.di

import app.payment.model.AppRepository.PaymentRepository
import org.kodein.type.TypeReference

/**
 * Kodein type token for [PaymentRepository].
 */
public class PaymentRepositoryTypeToken : TypeReference<PaymentRepository>()
