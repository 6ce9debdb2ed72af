package app.di

import app.carclass2.GetLastPaymentMethodOrDefaultUseCase
import di.core.e0_2

/**
 * Type token for looking up GetLastPaymentMethodOrDefaultUseCase.
 */
class GetLastPaymentMethodOrDefaultUseCaseTypeToken : e0_2<GetLastPaymentMethodOrDefaultUseCase>()
