/*
 * Type token naming PaymentMethodsUseCase, for resolution through instance(token).
 */
package app.di

import app.usecases.order.PaymentMethodsUseCase
import org.kodein.di.TypeReference

class DateTimeTypeToken : TypeReference<PaymentMethodsUseCase>()
