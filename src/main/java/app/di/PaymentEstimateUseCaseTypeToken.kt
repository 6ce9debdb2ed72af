/*
 * Captures PaymentEstimateUseCase as a TypeReference superclass argument for Kodein type lookups.
 */
package app.di

import app.usecases.order.PaymentEstimateUseCase
import org.kodein.di.TypeReference

public class PaymentEstimateUseCaseTypeToken : TypeReference<PaymentEstimateUseCase>()
