package app.di

import app.promocode.PromocodeInfoUseCase
import di.core.e0_2

/**
 * Fixes PromocodeInfoUseCase as the generic argument so it stays readable at runtime.
 */
class PromocodeInfoUseCaseTypeToken : e0_2<PromocodeInfoUseCase>()
