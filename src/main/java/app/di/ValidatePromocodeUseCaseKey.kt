package app.di

import app.promocode.ValidatePromocodeUseCase
import di.core.TypeToken

/**
 * Key class whose type argument is ValidatePromocodeUseCase, the looked-up type.
 */
internal class ValidatePromocodeUseCaseKey : TypeToken<ValidatePromocodeUseCase>()
