package app.di

import app.payment.methods.GetPaymentMethodsUseCase
import di.core.TypeToken

/**
 * Type token for GetPaymentMethodsUseCase, used by StatusHelperProvider.
 */
class GetPaymentMethodsUseCaseTypeToken : TypeToken<GetPaymentMethodsUseCase>() {
}
