/*
 * Type token naming PaymentMethodsSessionUseCase, for resolution through instance(token).
 */
package app.di

import app.payment.methods.PaymentMethodsSessionUseCase
import org.kodein.di.TypeReference

class SettingsTypeToken2 : TypeReference<PaymentMethodsSessionUseCase>()
