package app.di

import app.promocode.PromocodeInfoUseCase
import di.core.TypeToken

/**
 * Key for the object that PromocodeInfoUseCaseProvider builds.
 */
class PromocodeInfoUseCaseToken : TypeToken<PromocodeInfoUseCase>()
