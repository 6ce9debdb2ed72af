package app.di

import app.payment.model.AppRepository
import di.core.e0_2

/**
 * Type token for AppRepository.UserState; PaymentMethodTypeToken names the same type.
 */
class PaymentMethodListTypeToken : e0_2<AppRepository.UserState>()
