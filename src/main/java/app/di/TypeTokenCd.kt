/*
 * Carries PaymentMethodsUseCase as a superclass type argument kept at runtime.
 */
package app.di

import app.usecases.order.PaymentMethodsUseCase
import org.kodein.di.TypeReference

class TypeTokenCd : TypeReference<PaymentMethodsUseCase>()
