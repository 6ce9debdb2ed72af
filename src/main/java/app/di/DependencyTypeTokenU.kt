/*
 * Type key for resolving a PaymentMethodsSessionUseCase from the injector.
 */
package app.di

import app.payment.methods.PaymentMethodsSessionUseCase
import org.kodein.di.TypeReference

internal class DependencyTypeTokenU : TypeReference<PaymentMethodsSessionUseCase>()
