package app.di

import app.promocode.ValidatePromocodeUseCase
import di.core.e0_2

/**
 * Type token for looking up ValidatePromocodeUseCase.
 */
class ValidatePromocodeUseCaseTypeToken : e0_2<ValidatePromocodeUseCase>()
