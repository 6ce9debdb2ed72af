/*
 * Type key for PaymentMethodsSessionUseCase, the type that YgLProvider builds.
 */
package app.di

import app.payment.methods.PaymentMethodsSessionUseCase
import org.kodein.di.TypeReference

internal class YgLKeyR6 : TypeReference<PaymentMethodsSessionUseCase>()
