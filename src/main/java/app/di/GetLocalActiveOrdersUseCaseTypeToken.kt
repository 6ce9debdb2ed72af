package app.di

import app.order.usecase.GetLocalActiveOrdersUseCase
import di.core.TypeToken

/**
 * Token subclass whose superclass type argument is GetLocalActiveOrdersUseCase.
 */
class GetLocalActiveOrdersUseCaseTypeToken : TypeToken<GetLocalActiveOrdersUseCase>()
