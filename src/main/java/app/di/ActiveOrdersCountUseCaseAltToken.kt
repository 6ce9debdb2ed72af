package app.di

import app.order.ActiveOrdersCountUseCase
import di.core.TypeToken

/**
 * Same type as ActiveOrdersCountUseCaseToken, but kept as a distinct key class.
 */
class ActiveOrdersCountUseCaseAltToken : TypeToken<ActiveOrdersCountUseCase>()
