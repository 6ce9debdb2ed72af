package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

/**
 * A subclass of TypeToken keeps the nested AppRepository.PaymentRepository as its type argument.
 */
public class PaymentRepositoryTypeToken : TypeToken<AppRepository.PaymentRepository>()
