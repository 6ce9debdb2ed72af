package app.di

import app.promocode.ValidatePromocodeUseCase
import di.core.TypeToken

/**
 * Key for the object that ValidatePromocodeUseCaseProvider builds.
 */
class ValidatePromocodeUseCaseToken : TypeToken<ValidatePromocodeUseCase>()
