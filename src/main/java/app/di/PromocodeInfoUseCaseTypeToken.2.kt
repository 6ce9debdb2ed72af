package app.di

import app.promocode.PromocodeInfoUseCase
import di.core.TypeToken

/**
 * Token subclass whose superclass type argument is PromocodeInfoUseCase.
 */
class PromocodeInfoUseCaseTypeToken : TypeToken<PromocodeInfoUseCase>()
