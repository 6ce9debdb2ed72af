/*
 * Type token for AppRepository.UserState; PaymentMethodTypeToken names the same type.
 */
package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

class PaymentMethodListTypeToken : TypeReference<AppRepository.UserState>()
