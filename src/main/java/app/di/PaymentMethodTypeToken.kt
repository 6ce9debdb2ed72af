package app.di

import app.payment.model.AppRepository
import di.core.e0_2

/**
 * Type token for AppRepository.UserState; PaymentMethodListTypeToken names the same type.
 */
class PaymentMethodTypeToken : e0_2<AppRepository.UserState>()
