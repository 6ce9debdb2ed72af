/*
 * Captures PaymentEstimateUseCase as a generic type reference for Kodein.
 */
package app.di

import app.usecases.order.PaymentEstimateUseCase
import org.kodein.di.TypeReference

internal class TypeTokenF : TypeReference<PaymentEstimateUseCase>()
