/*
 * Type token for AppRepository.UserState; PaymentMethodListTypeToken names the same type.
 */
package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

class PaymentMethodTypeToken : TypeReference<AppRepository.UserState>()
