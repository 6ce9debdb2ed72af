package app.di

import app.promocode.ApplyPromocodeUseCase
import di.core.e0_2

/**
 * Type token for looking up ApplyPromocodeUseCase.
 */
class ApplyPromocodeUseCaseTypeToken : e0_2<ApplyPromocodeUseCase>()
